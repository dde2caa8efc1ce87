/*
 * Robolectric tests of the customer's Bookings tab, run against the stub backend. quotedRequest
 * seeds a partner with a listing, a customer with an address and a bid request, and the partner's
 * quote. Each test then opens the Bookings tab, polls until the quote's accept button is rendered,
 * and follows the accept dialog into PaymentSummary1. The cash test checks the request status in
 * the backend store. It then has the partner start the job through the API and checks the Accepted
 * tab row and its profile intents. The online test follows PaymentActivity to the checkout and
 * compares the stored order fare with the quoted amount.
 */
package app.booking.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.google.gson.Gson;
import com.oceana.bm.R;
import com.razorpay.CheckoutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J15: my bookings: a bid request with a partner's quote; accepting it (booking charge, then cash, or J14 online). */
@RunWith(AppRunner.class)
public class BookingTabsFragmentTest {

    /**
     * JUnit creates a fresh Backend rule for each test instance. quotedRequest is static and takes
     * the rule as a parameter, so other test classes can seed the same booking.
     */
    @Rule
    public final Backend backend = new Backend();

    /** A customer (saved as the app's user) with a bid request for a tap repair that a partner quoted Rs 250 on; returns the request id. */
    public static String quotedRequest(Backend backend) throws Exception {
        // The partner's sign-up JSON is parsed into User only to read the token and id that the
        // next calls need.
        User partner = new Gson().fromJson(backend.partner("9000000001", "Ravi"), User.class);
        backend.call(partner.getToken(), "secure/api/mobile/user/add/govtid", Map.of("userId", partner.getId(), "govtIdNm", "Ravi"));
        // The listing's 3 years and 4 months of experience are what the profile intent later
        // carries as expYear and expMonth. Its coordinates match the customer's address below.
        backend.call(partner.getToken(), "secure/api/mobile/listing/add", Map.of("userId", partner.getId(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59, "lstExpYr", 3, "lstExpMn", 4));
        User user = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        // Saving the customer as the app user makes the activities opened later act as this
        // customer rather than the partner.
        User.saveUser(user);
        // The new address id is read from the response's "id" field and passed as adrsId to the
        // request.
        String adrs = backend.call(user.getToken(), "secure/api/mobile/user/address/add",
                Map.of("userId", user.getId(), "houseNo", "12", "city", "Bengaluru", "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        // buyNow false makes this a bid request. Its time slot is the one a declined reschedule is
        // later expected to leave in place.
        String req = backend.call(user.getToken(), "secure/api/mobile/listing/rqust",
                Map.of("catIds", List.of("10311"), "adrsId", adrs, "tmSlot", "10:00 AM - 12:00 PM", "buyNow", false)).get("srvcReqId").getAsString();
        Map<String, Map<String, Object>> bids = BackendServer.store().table("bids");
        // The first key of the bids table is taken as the request's bid, so the table must hold
        // just this one bid at this point.
        String bid = bids.keySet().iterator().next();
        // The amount goes in the query string with no body; 250 is the figure the online test
        // later expects as bidAmt.
        backend.call(partner.getToken(), "secure/api/mobile/listing/aplybid?bidAmt=250&bidId=" + bid, null);
        return req;
    }

    /** The accept button of the first quote in the first booking card's quote list. */
    static android.view.View quote(AppCompatActivity home) {
        // The outer bookings list and each card's nested quote list share this id. Returning null
        // while the list is empty lets backend.until poll this method instead of it throwing.
        android.view.ViewGroup bookings = home.findViewById(R.id.recycler_view_list);
        if (bookings == null || bookings.getChildCount() == 0) return null;
        // Searching from inside the first card finds that card's nested quote list, not the outer
        // one.
        android.view.View quotes = bookings.getChildAt(0).findViewById(R.id.recycler_view_list);
        return quotes == null ? null : quotes.findViewById(R.id.bidAccept);
    }

    @Test
    public void acceptingAQuoteChargesItAndPaysInCash() throws Exception {
        String req = quotedRequest(backend);
        // HomeActivity's Bookings tab
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        // The tabs fragment is kept so the test can switch it to the Accepted tab later.
        BookingTabsFragment tabs = LeadsTest.find(backend, home.getSupportFragmentManager(), BookingTabsFragment.class);
        // The bookings load asynchronously from the backend, so the test waits for the accept
        // button before touching it.
        backend.until(() -> quote(home) != null);
        assertEquals("Bids Received: 1", ((TextView) home.findViewById(R.id.txtbidcount)).getText().toString());

        quote(home).performClick();
        // Accepting first shows a confirmation dialog; its yes button starts the booking charge.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // nextStartedActivity consumes started intents in order, so each call here must match the
        // next screen the app opens.
        Intent charge = backend.nextStartedActivity();
        assertEquals(PaymentSummary1.class.getName(), charge.getComponent().getClassName());
        // Robolectric does not launch the started activity by itself, so the test builds
        // PaymentSummary1 from the captured intent.
        PaymentSummary1 summary = Robolectric.buildActivity(PaymentSummary1.class, charge).setup().get();
        summary.findViewById(R.id.btPayViaCash1).performClick();

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        // A cash payment returns to HomeActivity, and by then the backend has moved the request to
        // Accepted.
        assertEquals("Accepted", requests.get(req).get("reqSts"));

        // the partner starts the job with her start code: it stays on her Accepted tab, started, with the job code and no cancel or reschedule
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        // The bid's prvdrId is the key of the partner's row in the users table, which holds the
        // token used next.
        Map<String, Object> partner = BackendServer.store().<Map<String, Map<String, Object>>>table("users").get(bid.get("prvdrId"));
        // The bid's stored start code strtJbCd is sent as the otp, as the partner would type it.
        backend.call((String) partner.get("token"), "secure/api/mobile/listing/strtjob?bidId=" + bid.get("id") + "&otp=" + bid.get("strtJbCd"), null);
        // Tab index 1 is the Accepted list.
        tabs.tabLayout.getTabAt(1).select();
        View row = backend.row(LeadsTest.find(backend, tabs.getChildFragmentManager(), BookingAcceptedFragment.class).recyclerView, 0);
        // The expected status text keeps its leading space.
        assertEquals(" START", ((TextView) row.findViewById(R.id.txtBookingSts)).getText().toString());
        assertEquals(String.valueOf(bid.get("jbCd")), ((TextView) row.findViewById(R.id.biJObcode)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.cancelRqst).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.llReschedule).getVisibility());

        // her picture and "View profile" open her profile, with her listing's experience
        for (int control : new int[]{R.id.imgLogo, R.id.tvViewProfile}) {
            // Both controls must start the same profile intent, so the loop asserts identical
            // extras for each.
            row.findViewById(control).performClick();
            Intent profile = backend.nextStartedActivity();
            assertEquals(ProviderProfileActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(partner.get("id"), profile.getStringExtra("providerId"));
            // A default of -1 makes a missing extra fail the assertion instead of reading as 0.
            assertEquals(3, profile.getIntExtra("expYear", -1));
            assertEquals(4, profile.getIntExtra("expMonth", -1));
        }
    }

    @Test
    public void payingOnlineForAQuoteOrdersTheQuotedAmount() throws Exception {
        quotedRequest(backend);
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        backend.until(() -> quote(home) != null);
        quote(home).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The summary is built straight from the intent that the confirmed accept started.
        PaymentSummary1 summary = Robolectric.buildActivity(PaymentSummary1.class, backend.nextStartedActivity()).setup().get();
        summary.findViewById(R.id.btPayOnline1).performClick();
        Intent toPay = backend.nextStartedActivity();
        // PaymentActivity is built from the intent that carries bidAmt, and its pay button creates
        // the order before the checkout opens.
        Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get().findViewById(R.id.btnPay).performClick();

        assertEquals(CheckoutActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        Map<String, Map<String, Object>> orders = BackendServer.store().table("orders");
        // The order's fare must equal the bidAmt string carried by the intent. The next line pins
        // that amount to the 250 quoted in quotedRequest.
        assertEquals(Double.parseDouble(toPay.getStringExtra("bidAmt")), (Double) orders.values().iterator().next().get("fare"), 0.001);
        assertEquals(250.0, Double.parseDouble(toPay.getStringExtra("bidAmt")), 0.001);
    }
}

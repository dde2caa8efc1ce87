/*
 * Tests of the customer's reschedule sheet and the partner's answer, for both bid bookings and
 * buy-now bookings. The helpers seed the booking and switch the app's saved user between customer
 * and partner. They fill the fields req, customer and partner, which the test bodies read
 * afterwards. One partner path taps accept or decline on the Leads tab's Accepted list; the other
 * sends the buy-now push notification's accept action. Results are read from the backend's
 * reschedules table (pending slots) and requests table (the slot the booking now has).
 */
package app.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.fragment.BuyNowLeadsFragment;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.fragment.LeadFragment;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.receiver.MyFirebaseMessagingService1;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.booking.dialog.BookingTabsFragment;
import app.booking.dialog.BookingTabsFragmentTest;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

import static com.app.nebby_user.fragment.LeadsTest.find;

/** J17: the customer asks for a new slot on an accepted booking; the partner accepts it on the Leads tab (both see the new slot) or declines it with a reason. */
@RunWith(AppRunner.class)
public class RescheduleBottomSheetTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * Set by acceptedBooking and used as the key into the requests and reschedules tables; it
     * stays null in the buy-now tests.
     */
    private String req;
    /**
     * A copy of the signed-in customer, kept so a test can switch back to it after signing in as
     * the partner.
     */
    private User customer;
    /**
     * Set only by buyNowRescheduleWithASlot, and restored as the app user when the partner answers
     * the push.
     */
    private User partner;

    /** The Accepted tab of the customer's Bookings. */
    private BookingAcceptedFragment acceptedBookings() throws Exception {
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        // Tab index 1 of the Bookings tabs is the Accepted list.
        find(backend, home.getSupportFragmentManager(), BookingTabsFragment.class).tabLayout.getTabAt(1).select();
        return find(backend, home.getSupportFragmentManager(), BookingAcceptedFragment.class);
    }

    /** An accepted booking: a customer's bid request with the partner's quote accepted; returns the quote (bid). */
    private Map<String, Object> acceptedBooking() throws Exception {
        req = BookingTabsFragmentTest.quotedRequest(backend);
        // The Gson round trip gives a separate object, so saving the partner later does not change
        // this snapshot.
        customer = new Gson().fromJson(new Gson().toJson(User.getUser()), User.class);   // saveUser merges into the cached user
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        // The quote is accepted through the API with the customer's token, so the booking is
        // already on the Accepted tab when it opens.
        backend.call(customer.getToken(), "secure/api/mobile/listing/acptbid", Map.of("bidId", bid.get("id")));
        return bid;
    }

    /** The partner of the quote signed in, on the Accepted list of the Leads tab. */
    private LeadAcceptedFragment partnersAcceptedLeads(Map<String, Object> bid) throws Exception {
        // The bid's prvdrId keys the partner's row in the users table, which supplies the token
        // and id used next.
        Map<String, Object> partner = BackendServer.store().<Map<String, Map<String, Object>>>table("users").get(bid.get("prvdrId"));
        // The partner's profile is fetched with its own token and saved as the app user, so the
        // Home opened next shows the partner's leads.
        User.saveUser(new Gson().fromJson(backend.call((String) partner.get("token"), "secure/api/mobile/user/" + partner.get("id"), null), User.class));
        HomeActivity leads = HomeActivityTest.tab(backend, R.id.tabBids);
        // Tab 1 of the leads host, then tab 1 of LeadFragment, lead to the Accepted leads list.
        find(backend, leads.getSupportFragmentManager(), BothLeadsFragment.class).tabLayout.getTabAt(1).select();
        find(backend, leads.getSupportFragmentManager(), LeadFragment.class).tabLayout.getTabAt(1).select();
        return find(backend, leads.getSupportFragmentManager(), LeadAcceptedFragment.class);
    }

    /**
     * A buy-now lead accepted by its partner (kept in partner), then its customer on Bookings,
     * Accepted, with Reschedule open and the first slot picked; returns the sheet.
     */
    private RescheduleBottomSheet buyNowRescheduleWithASlot() throws Exception {
        // partnerWithLead leaves the partner signed in, and its returned JSON is the lead's
        // customer, saved below.
        JsonObject asha = LeadsTest.partnerWithLead(backend, true);
        partner = User.getUser();
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        // The partner accepts the buy-now lead through the API, which makes it an accepted booking
        // for the customer.
        backend.call(partner.token, "secure/api/mobile/listing/acptlead?userId=" + partner.id + "&bidId=" + bid.get("id"), null);
        // The partner is cleared first, so saving the customer replaces that user rather than
        // merging into it.
        User.clearUser();
        User.saveUser(new Gson().fromJson(asha, User.class));

        BookingAcceptedFragment accepted = acceptedBookings();
        backend.row(accepted.recyclerView, 0).findViewById(R.id.llReschedule).performClick();
        RescheduleBottomSheet sheet = find(backend, accepted.getChildFragmentManager(), RescheduleBottomSheet.class);
        // slotAdapter is set only once the bookable slots have loaded, and the slot rows exist
        // only after that.
        backend.until(() -> sheet.slotAdapter != null);
        // The first slot of the day shown at open is chosen; the last test relies on this pick
        // being cleared.
        backend.row(sheet.slotRecycler, 0).findViewById(R.id.tvTimeSlot).performClick();
        return sheet;
    }

    @Test
    public void theNewSlotHoldsOnceThePartnerAccepts() throws Exception {
        Map<String, Object> bid = acceptedBooking();

        BookingAcceptedFragment accepted = acceptedBookings();
        backend.row(accepted.recyclerView, 0).findViewById(R.id.llReschedule).performClick();
        RescheduleBottomSheet sheet = find(backend, accepted.getChildFragmentManager(), RescheduleBottomSheet.class);
        backend.until(() -> sheet.slotAdapter != null);
        // the second bookable day, picked in the date picker, then its first slot
        DataLst day = sheet.slots.get(1);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day.getDateEpoch());
        sheet.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the picker switches the date text to that day's label, and the slot list
        // reloads for it.
        backend.until(() -> day.getDates().equals(sheet.dateText.getText().toString()));
        // The slot label is read before the click so it can be matched against the pending and
        // final tmSlot.
        String slot = ((TextView) backend.row(sheet.slotRecycler, 0).findViewById(R.id.tvTimeSlot)).getText().toString();
        backend.row(sheet.slotRecycler, 0).findViewById(R.id.tvTimeSlot).performClick();
        sheet.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> "Reschedule request sent to the provider".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Map<String, Object>> pending = BackendServer.store().table("reschedules");
        // Until the partner answers, the asked-for slot waits in the reschedules table, keyed by
        // request id.
        assertEquals(slot, pending.get(req).get("tmSlot"));

        // the partner sees the asked-for time on the accepted lead and accepts it
        android.view.View row = backend.row(partnersAcceptedLeads(bid).recyclerView, 0);
        // The partner's accepted lead shows the request as the day's label followed by " on " and
        // the slot.
        assertTrue(((TextView) row.findViewById(R.id.tvReschdleTime)).getText().toString().contains(day.getDates() + " on " + slot));
        row.findViewById(R.id.btAccept).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> "Reschedule accepted".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> request = BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(req);
        assertEquals(slot, request.get("tmSlot"));
        // Accepting writes the new slot and day label onto the request itself.
        assertEquals(day.getDates(), request.get("dteTm"));

        User.saveUser(customer);
        // Signed in as the customer again, the Accepted tab must show the new slot on the booking.
        BookingAcceptedFragment again = acceptedBookings();
        assertEquals(slot, ((TextView) backend.row(again.recyclerView, 0).findViewById(R.id.lblslot)).getText().toString());
    }

    @Test
    public void aBuyNowBookingMovesToTheChosenDayWhenThePartnerAcceptsThePush() throws Exception {
        RescheduleBottomSheet sheet = buyNowRescheduleWithASlot();
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        sheet.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> "Reschedule request sent to the provider".equals(ShadowToast.getTextOfLatestToast()));
        // The expected epoch is the chosen day's date plus the time of its first slot, the one
        // picked by the helper.
        long at = sheet.rescheduleSlots.get(0).getDate() + sheet.rescheduleSlots.get(0).getTmSlots().get(0).time;   // the day plus the slot's time

        // the partner, on the buy-now Accepted leads, taps ACCEPT on the reschedule push
        User.clearUser();
        User.saveUser(partner);
        // Opens the partner's buy-now leads on their Accepted list, the screen the push's accept
        // action is expected to act on.
        LeadsTest.leadsTab(backend, 0, BuyNowLeadsFragment.class, 1, BuyNowLeadAcceptedFragment.class);
        MyFirebaseMessagingService1 push = Robolectric.setupService(MyFirebaseMessagingService1.class);
        // A message of type "12" carrying the bid id is what makes the service post the reschedule
        // notification with its actions.
        push.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("msg", "{\"type\":\"12\",\"title\":\"Reschedule request\",\"body\":\"New time?\",\"bidId\":\"" + bid.get("id") + "\"}").build());
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The latest notification's first action is sent directly, as tapping ACCEPT would.
        shown.get(shown.size() - 1).actions[0].actionIntent.send();
        backend.until(() -> "Reschedule accepted".equals(ShadowToast.getTextOfLatestToast()));
        // For a buy-now booking, acceptance sets the request's dtTm to the epoch computed above.
        assertEquals(at, BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(bid.get("srvcReqId")).get("dtTm"));
    }

    @Test
    public void aDeclineNeedsAReasonAndKeepsTheOldSlot() throws Exception {
        Map<String, Object> bid = acceptedBooking();
        // The pending reschedule is created through the API with a fixed day and slot, so this
        // test skips the sheet.
        backend.call(customer.getToken(), "secure/api/mobile/listingreschedule/reschedule",
                Map.of("srvcReqId", req, "dteTm", "1 Jan 2030", "tmSlot", "4 PM - 6 PM", "dtTm", 1893456000000L, "reqTyp", "Bidding"));
        LeadAcceptedFragment lead = partnersAcceptedLeads(bid);
        // Declining opens the lead's actionDialog, whose reasons come from the backend.
        backend.row(lead.recyclerView, 0).findViewById(R.id.btReject).performClick();
        RecyclerView reasons = lead.actionDialog.findViewById(R.id.rGrCancell);
        backend.until(() -> reasons.getChildCount() > 0);
        ((EditText) lead.actionDialog.findViewById(R.id.etDescribe)).setText("Booked that day");
        lead.actionDialog.findViewById(R.id.btReject).performClick();
        // Confirming with a description but no reason must be refused, leaving the single pending
        // reschedule in place.
        assertEquals("Please choose the reason", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.store().<Map<?, ?>>table("reschedules").size());

        // Choosing the first reason, with the description still entered, lets the decline go
        // through.
        reasons.getChildAt(0).findViewById(R.id.rbtItem).performClick();
        lead.actionDialog.findViewById(R.id.btReject).performClick();
        backend.until(() -> "Reschedule declined".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BackendServer.store().<Map<?, ?>>table("reschedules").size());
        // A declined reschedule is removed, and the request keeps the slot it was created with in
        // quotedRequest.
        assertEquals("10:00 AM - 12:00 PM", BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(req).get("tmSlot"));
    }

    @Test
    public void aBuyNowRescheduleNeedsATimeAgainOnceAnotherDayIsPicked() throws Exception {
        RescheduleBottomSheet sheet = buyNowRescheduleWithASlot();
        // then the second day in the date picker
        Calendar c = Calendar.getInstance();
        // The second bookable day, picked after the helper has already chosen a slot on the first
        // day.
        c.setTimeInMillis(sheet.rescheduleSlots.get(1).getDate());
        sheet.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> sheet.rescheduleSlots.get(1).getDsplyDate().equals(sheet.dateText.getText().toString()));
        sheet.submitButton.performClick();

        // Changing the day drops the slot chosen before, so submitting with no new slot is refused
        // with this toast.
        assertEquals("Choose bid time", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests BuyNowDetailsActivity and holds the static setup helpers that other tests import. call
 * posts JSON as the saved user; userWithAddress signs up and saves a user and stores one address;
 * partnerNearby lists a partner for the same category at the address's coordinates; cartWith adds
 * a cart and records its id and parent category in BmApplication. call and cartWith read
 * User.getUser(), so userWithAddress must run before them. The tests book a slot through to
 * PaymentSummary1, and check that booking is refused without a slot and again after the day is
 * changed.
 */
package com.app.nebby_user.category.buynow;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J10: with a cart and a saved address, the user picks a slot and books; the payment summary opens on the new request. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class BuyNowDetailsActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** Posts JSON to the backend as the saved user (token header), as the app's screens before this one did. */
    public static JsonObject call(String path, Map<String, ?> body) throws Exception {
        // The token header is read from the saved user, so this helper needs a user to be saved
        // first.
        Request request = new Request.Builder().url(BackendServer.baseUrl() + path).header("token", User.getUser().token)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))).build();
        // execute runs the call synchronously on this thread, and try-with-resources closes the
        // response once its body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The whole body is parsed as one JSON object; a reply that is not an object makes
            // Gson throw.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** A signed-up user in Bengaluru with one saved address there; returns the address id. */
    public static String userWithAddress(Backend backend) throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        // The city is also set on the application, and it is the same city that the address and
        // the cart name.
        BmApplication.getInstance().setCity("Bengaluru");
        return call("secure/api/mobile/user/address/add", Map.of("userId", User.getUser().id, "houseNo", "12", "landmark", "MG Road",
                "city", "Bengaluru", "state", "Karnataka", "country", "India", "pinCode", "560001", "lat", 12.97, "lng", 77.59, "addressType", "Home")).get("id").getAsString();
    }

    /** A verified partner offering Home Cleaning around the user's address, as is usual: the screens list him. */
    public static void partnerNearby(Backend backend) throws Exception {
        // The partner is not saved as the current user; only the token and id from its reply are
        // used to add the listing.
        JsonObject p = backend.partner("9000000001", "Ravi");
        backend.call(p.get("token").getAsString(), "secure/api/mobile/listing/add", Map.of("userId", p.get("id").getAsString(),
                "catIds", List.of("10111"), "lat", 12.97, "lng", 77.59));
    }

    /** The cart the category screen left behind: one service of Home Cleaning. */
    public static void cartWith(String catId, String buyNow) throws Exception {
        JsonObject added = call("secure/api/mobile/cart/add", Map.of("userId", User.getUser().id, "catId", catId, "buyNow", buyNow, "city", "Bengaluru"));
        // The application keeps the cart id and parent category for the screens opened after this.
        BmApplication.getInstance().setCartId(added.get("cartId").getAsString());
        BmApplication.getInstance().setCategoryParentId("101");
        BmApplication.getInstance().setCategoryParentName("Home Cleaning");
    }

    @Test
    public void bookingASlotCreatesTheRequestAndOpensPayment() throws Exception {
        partnerNearby(backend);
        String address = userWithAddress(backend);
        cartWith("10111", "true");
        BuyNowDetailsActivity screen = Robolectric.buildActivity(BuyNowDetailsActivity.class,
                new Intent().putExtra("buyNow", "true")).setup().get();
        // Loading must be over and slots laid out before the provider row and the first slot are
        // touched.
        backend.until(() -> screen.layoutLoading.getVisibility() == View.GONE && screen.rcysSlots.getChildCount() > 0);
        View provider = backend.row(screen.rcyFavVendor, 0);
        assertEquals("Ravi", ((TextView) provider.findViewById(R.id.txtName)).getText().toString());
        // The freshly added partner is expected to show Rating 0.
        assertEquals("Rating 0", ((TextView) provider.findViewById(R.id.rating)).getText().toString());

        screen.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();
        screen.getBids.performClick();
        Intent payment = backend.nextStartedActivity();

        assertEquals(PaymentSummary1.class.getName(), payment.getComponent().getClassName());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        Map<String, Object> request = requests.get(payment.getStringExtra("srvcReqId"));
        assertEquals(address, request.get("adrsId"));
        assertEquals(true, request.get("buyNow"));
        // The stored slot must equal the screen's bidtimeString field exactly.
        assertEquals(screen.bidtimeString, request.get("tmSlot"));
        assertEquals("399.0", payment.getStringExtra("amount"));
    }

    @Test
    public void aTimeSlotIsRequiredBeforeBooking() throws Exception {
        userWithAddress(backend);
        cartWith("10111", "true");
        BuyNowDetailsActivity screen = Robolectric.buildActivity(BuyNowDetailsActivity.class,
                new Intent().putExtra("buyNow", "true")).setup().get();
        backend.until(() -> screen.layoutLoading.getVisibility() == View.GONE && screen.rcysSlots.getChildCount() > 0);

        // No slot was clicked, so the booking click must stop before posting; the empty table
        // shows no request was stored.
        screen.getBids.performClick();

        assertEquals("Choose Booking Time", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Map<?, ?>) BackendServer.store().table("requests")).size());
    }

    @Test
    public void anotherDayPickedAfterASlotNeedsATimeAgain() throws Exception {
        partnerNearby(backend);
        userWithAddress(backend);
        cartWith("10111", "true");
        BuyNowDetailsActivity screen = Robolectric.buildActivity(BuyNowDetailsActivity.class,
                new Intent().putExtra("buyNow", "true")).setup().get();
        backend.until(() -> screen.layoutLoading.getVisibility() == View.GONE && screen.rcysSlots.getChildCount() > 0);
        screen.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();

        // then the next bookable day in the date picker
        Calendar next = Calendar.getInstance();
        // minDate holds milliseconds; adding one calendar day to it gives a date the picker should
        // accept.
        next.setTimeInMillis(screen.minDate);
        next.add(Calendar.DAY_OF_MONTH, 1);
        String firstDay = screen.crntDay.getText().toString();
        screen.crntDay.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and DatePicker months are both zero-based, so the values pass through
        // unchanged.
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the day label to change ensures the new date was handled before booking is
        // tried.
        backend.until(() -> !firstDay.equals(screen.crntDay.getText().toString()));
        screen.getBids.performClick();

        // The earlier slot must have been dropped by the day change, so the same toast appears and
        // nothing is stored.
        assertEquals("Choose Booking Time", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Map<?, ?>) BackendServer.store().table("requests")).size());
    }
}

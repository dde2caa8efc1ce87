/*
 * Re-lists a fixed-price booking and follows the flow on to payment. The test puts a partner
 * nearby and gives the user an address and a buy-now cart, then posts a request. It fetches the
 * user's bookings list from the stub server and passes the first row as the "data" extra to
 * ReListBuyNowActivity. After a slot is picked and bids are requested, it checks three things:
 * payment summary opens, the old request is cancelled, and the new request keeps buyNow set.
 */
package com.app.nebby_user;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.call;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.cartWith;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.partnerNearby;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J18 (buy now): a fixed-price booking, with a provider nearby, is re-listed for a new slot and goes on to payment; the old one is cancelled. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ReListBuyNowActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void relistingABookingOpensPaymentForTheNewOne() throws Exception {
        // A nearby partner is needed for the screen's radius check to pass. The test waits on
        // radiusValid below.
        partnerNearby(backend);
        String address = userWithAddress(backend);
        cartWith("10111", "true");
        // The original request is posted with buyNow true, and its srvcReqId is kept so its
        // cancellation can be checked at the end.
        String old = call("secure/api/mobile/listing/rqust", Map.of("userId", User.getUser().id, "cartId", BmApplication.getInstance().getCartId(),
                "adrsId", address, "tmSlot", "10:00 AM - 12:00 PM", "buyNow", true)).get("srvcReqId").getAsString();
        // The bookings list is fetched with the user's token so the screen receives the same row
        // shape the app itself would pass on.
        Request list = new Request.Builder().url(BackendServer.baseUrl() + "secure/api/mobile/listing/rqust?userId=" + User.getUser().id)
                .header("token", User.getUser().token).build();
        String booking;
        try (okhttp3.Response r = new OkHttpClient().newCall(list).execute()) {
            // The first dataLst row is serialized back to a JSON string, the form the screen
            // expects in its "data" extra.
            booking = new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonArray("dataLst").get(0).toString();
        }
        ReListBuyNowActivity screen = Robolectric.buildActivity(ReListBuyNowActivity.class, new Intent().putExtra("data", booking)).setup().get();
        // Slots can only be clicked once all three conditions hold: the radius check has passed,
        // the loader is hidden, and the slot list has rendered rows.
        backend.until(() -> screen.radiusValid && screen.layoutLoading.getVisibility() == View.GONE && screen.rcysSlots.getChildCount() > 0);

        screen.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();
        screen.getBids.performClick();
        // Requesting bids is expected to start the payment screen, whose intent carries the new
        // request's id.
        Intent payment = backend.nextStartedActivity();

        assertEquals(PaymentSummary1.class.getName(), payment.getComponent().getClassName());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Cancelled", requests.get(old).get("reqSts"));
        // The new request is found through the srvcReqId extra of the payment intent, not by
        // scanning the table.
        assertEquals(true, requests.get(payment.getStringExtra("srvcReqId")).get("buyNow"));
    }
}

/*
 * Follows a bid request from the Bookings tab through its conversion to a buy-now booking. A user
 * with an address and a cart makes the bid request by a direct call. The first row of the Bookings
 * tab must offer conversion; its summary link opens the job booking screen, and proceed carries
 * the category extras to the buy-now details screen. There the bid summary opens with one line and
 * a total, a slot is picked, and get-bids opens payment for the same request id, which the backend
 * now holds as buy-now with the picked slot.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.call;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.cartWith;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static com.app.nebby_user.fragment.LeadsTest.find;

/** J15/J10: a bid request turned into a fixed-price booking from the Bookings tab: its summary, a slot, then payment. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ConvertSummaryTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aBidRequestBecomesABuyNowBooking() throws Exception {
        String address = userWithAddress(backend);
        cartWith("10111", "false");
        // The request is made with buyNow false, so it starts as a bid request; the returned
        // srvcReqId is checked again at payment.
        String req = call("secure/api/mobile/listing/rqust", Map.of("cartId", BmApplication.getInstance().getCartId(), "adrsId", address,
                "tmSlot", "10 AM - 12 PM", "buyNow", false)).get("srvcReqId").getAsString();
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        BookingOngoingFragment bookings = find(backend, home.getSupportFragmentManager(), BookingOngoingFragment.class);
        View row = backend.row(bookings.recyclerView, 0);
        // The convert card is shown on this bid request's row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.cardViewConvert).getVisibility());
        row.findViewById(R.id.bidSmry).performClick();
        // Only the activity that the summary link starts is checked; it is not built.
        assertEquals(JobBookingActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.tvConvertProceed).performClick();

        Intent toBuyNow = backend.nextStartedActivity();
        assertEquals("Home Cleaning", toBuyNow.getStringExtra("parentCtgryNm"));
        assertEquals("101", toBuyNow.getStringExtra("parentCtgryId"));
        BuyNowDetailsActivity details = Robolectric.buildActivity(BuyNowDetailsActivity.class, toBuyNow).setup().get();
        // Waits for loading to end and slots to render, because a slot is clicked later.
        backend.until(() -> details.layoutLoading.getVisibility() == View.GONE && details.rcysSlots.getChildCount() > 0);
        details.bidSummary.performClick();
        ConvertSummary summary = Robolectric.buildActivity(ConvertSummary.class, backend.nextStartedActivity()).setup().get();
        assertEquals(false, summary.isFinishing());
        assertEquals(1, summary.recyclerView.getAdapter().getItemCount());
        // The total is the rs string followed by the amount the backend priced.
        assertEquals(summary.getString(R.string.rs) + "448.0", summary.bidPriceTotal.getText().toString());

        // Picks the first slot; its label is later compared with the stored tmSlot.
        details.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();
        details.getBids.performClick();
        Intent payment = backend.nextStartedActivity();
        assertEquals(PaymentSummary1.class.getName(), payment.getComponent().getClassName());
        assertEquals(req, payment.getStringExtra("srvcReqId"));
        Map<String, Object> request = BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(req);
        // The same request id is looked up, so conversion changes the existing request to buy-now
        // rather than adding a new one.
        assertEquals(true, request.get("buyNow"));
        assertEquals(((TextView) details.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot)).getText().toString(), request.get("tmSlot"));
    }
}

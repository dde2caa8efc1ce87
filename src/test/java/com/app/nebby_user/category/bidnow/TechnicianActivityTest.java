/*
 * Checks the bid-request path of TechnicianActivity. With a user, an address and a non-buy-now
 * cart prepared through BuyNowDetailsActivityTest's helpers, the test picks the first slot and
 * posts. It then expects HomeActivity with the getsrvcBids action, and a stored request carrying
 * buyNow false, the saved address and status New.
 */
package com.app.nebby_user.category.bidnow;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.cartWith;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.home.HomeActivity;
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

/** J11: the user posts a bid request for the cart; it is stored for partners and the app goes to the bookings tab. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class TechnicianActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void postingABidRequestShowsItUnderBookings() throws Exception {
        String address = userWithAddress(backend);
        // The cart is made with buyNow "false", in line with the intent extra.
        cartWith("10111", "false");
        TechnicianActivity screen = Robolectric.buildActivity(TechnicianActivity.class,
                new Intent().putExtra("finish", false).putExtra("buyNow", "false")).setup().get();
        // Both the hidden loader and at least one laid-out slot row are needed, because the next
        // line clicks child 0.
        backend.until(() -> screen.layoutLoading.getVisibility() == View.GONE && screen.rcysSlots.getChildCount() > 0);

        screen.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();
        screen.getBids.performClick();
        Intent home = backend.nextStartedActivity();

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("getsrvcBids", home.getAction());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        // Takes the first request in the table, relying on it holding just the one this test
        // posted.
        Map<String, Object> request = requests.values().iterator().next();
        assertEquals(false, request.get("buyNow"));
        assertEquals(address, request.get("adrsId"));
        assertEquals("New", request.get("reqSts"));
    }
}

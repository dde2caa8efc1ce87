/*
 * Tests the promo code box of PaymentSummary1 as a buy-now booking opens it. paymentSummary
 * prepares a user, address and cart with BuyNowDetailsActivityTest's helpers, posts a request for
 * a day later, turns the reply's amounts into extras and waits for the promo list to load. It also
 * records the request id that request() reads back from the stub store. One test applies a code
 * and removes it; the other sends blank, unknown and ineligible codes and expects a toast for each
 * and no code stored.
 */
package com.app.nebby_user.category;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.call;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.cartWith;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.app.nebby_user.modal.User;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J12: the promo box of the payment summary (reached from buy now) applies and removes codes as the server rules. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class PromoCodeTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by paymentSummary and read by request(), so paymentSummary must run first in each test.
     */
    private String requestId;

    /** A buy-now request for Rs 399 of Home Cleaning, and its payment summary as BuyNowDetailsActivity opens it. */
    private PaymentSummary1 paymentSummary() throws Exception {
        String address = userWithAddress(backend);
        cartWith("10111", "true");
        // 86_400_000 ms is 24 × 60 × 60 × 1000, one day, so the booking date is a day after now.
        JsonObject q = call("secure/api/mobile/listing/rqust", Map.of("userId", User.getUser().id, "cartId", com.app.nebby_user.BmApplication.getInstance().getCartId(),
                "adrsId", address, "tmSlot", "10:00 AM - 12:00 PM", "dtTm", System.currentTimeMillis() + 86_400_000L, "buyNow", true));
        requestId = q.get("srvcReqId").getAsString();
        Intent intent = new Intent().putExtra("buyNow", "true").putExtra("srvcReqId", requestId);
        for (String k : new String[]{"amount", "totalAmt", "discount", "igst", "cgst", "netAmt", "bmCredits", "cnvyncChrg"}) {
            // A missing or JSON-null amount becomes 0.0, and any other value goes through
            // getAsDouble, so 399 in the reply reaches the screen as "399.0".
            intent.putExtra(k, String.valueOf(q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsDouble() : 0.0));
        }
        PaymentSummary1 screen = Robolectric.buildActivity(PaymentSummary1.class, intent.putExtra("rfrlCrdts", "0.0")).setup().get();
        backend.until(() -> screen.promoCodeAdapter.getItemCount() > 0);
        return screen;
    }

    private void apply(PaymentSummary1 screen, String code) {
        ((TextView) screen.findViewById(R.id.edtPromocode)).setText(code);
        screen.findViewById(R.id.apply1).performClick();
    }

    private Map<String, Object> request() {
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        return requests.get(requestId);
    }

    @Test
    public void aCodeIsAppliedThenRemoved() throws Exception {
        PaymentSummary1 screen = paymentSummary();
        apply(screen, "CLEAN20");
        TextView applied = screen.findViewById(R.id.tvapplied1);
        backend.until(() -> applied.getText().toString().contains("CLEAN20"));
        assertEquals("CLEAN20", request().get("promoCode"));
        // At 20%, a discount of 89.6 means a payable of 448, since 0.2 × 448 = 89.6.
        assertEquals(89.6, (Double) request().get("discount"), 0.001);   // 20% of the payable (service and convenience charge)
        assertEquals("₹89.6", ((TextView) screen.findViewById(R.id.tvSavingsAmount1)).getText().toString());

        screen.findViewById(R.id.tvRemovePromoCode1).performClick();
        backend.until(() -> "Promo Code Removed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(request().get("promoCode"));
    }

    @Test
    public void wrongEmptyAndIneligibleCodesAreRefused() throws Exception {
        PaymentSummary1 screen = paymentSummary();
        // The toast is read at once, without waiting, so the blank code is turned down before any
        // server call.
        apply(screen, "  ");
        assertEquals("Promo code is empty", ShadowToast.getTextOfLatestToast());

        apply(screen, "NOPE");
        backend.until(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        apply(screen, "FIRST100");   // needs Rs 499; the cart holds Rs 399
        // Empty, invalid and ineligible codes make three toasts, so waiting on the count shows the
        // third reply has come before its text is read.
        backend.until(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("499"));
        assertNull(request().get("promoCode"));
    }
}

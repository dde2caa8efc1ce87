/*
 * Tests online payment for a buy-now request through two gateways and checks the order and request
 * states the backend keeps. payFor signs a user up, saves the user and the launch data, adds an
 * address and creates a buy-now request. It then builds the payment screen with the extras the
 * payment summary passes, and hands the request back through a one-slot array. With the default
 * gateway, pay must create an order and open Razorpay checkout with that order's id. An unpaid
 * answer leaves the order created and the request unpaid, while a signed success marks both paid.
 * Setting paymentGateway to paytm sends pay to the checksum screen instead.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;
import com.razorpay.CheckoutActivity;
import com.razorpay.PaymentData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Orders;
import testing.AppRunner;
import testing.Backend;

/** J14: pay online for a buy-now request: the payment order, then the server's gateway. */
@RunWith(AppRunner.class)
public class PaymentActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** PaymentActivity for a new buy-now request, with the extras PaymentSummary1's "pay online" passes. */
    private PaymentActivity payFor(JsonObject[] request) throws Exception {
        User user = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        User.saveUser(user);
        // The launch data posted from the app endpoint carries the gateway setting, which the
        // paytm test changes before calling this method.
        com.app.nebby_user.modal.Launch.saveLaunch(new Gson().fromJson(backend.post("app", Map.of("id", user.getId())), com.app.nebby_user.modal.Launch.class));   // as the splash saves it
        String adrs = backend.call(user.getToken(), "secure/api/mobile/user/address/add",
                Map.of("userId", user.getId(), "houseNo", "12", "city", "Bengaluru", "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        JsonObject q = backend.call(user.getToken(), "secure/api/mobile/listing/rqust",
                Map.of("catIds", List.of("10111"), "adrsId", adrs, "tmSlot", "10:00 AM - 12:00 PM", "buyNow", true));
        request[0] = q;
        // Credits, discounts and taxes are all passed as zero, while bidAmt and cnvyncChrg come
        // from the created request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("parentCatNm", "Home Cleaning")
                .putExtra("BMCredits", 0.0).putExtra("srvcReqId", q.get("srvcReqId").getAsString()).putExtra("bidAmt", q.get("netAmt").getAsString())
                .putExtra("discount", "0.0").putExtra("rfrlCrdts", "0.0").putExtra("cgst", 0.0).putExtra("igst", 0.0)
                .putExtra("cnvyncChrg", q.get("cnvyncChrg").getAsDouble()).putExtra("credits", "0.0").putExtra("promocredits", "0.0");
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Pay is pressed: the order is created and Razorpay's checkout opens for it. */
    @SuppressWarnings("unchecked")
    private Intent openRazorpay(PaymentActivity screen) throws Exception {
        screen.findViewById(R.id.btnPay).performClick();
        Intent checkout = backend.nextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // Only one order exists, so the first stored order's Razorpay id must match order_id
        // inside the checkout's OPTIONS JSON.
        assertEquals(((Map<String, Map<String, Object>>) BackendServer.store().table("orders")).values().iterator().next().get("orderIdRzr"),
                new org.json.JSONObject(checkout.getStringExtra("OPTIONS")).getString("order_id"));
        return checkout;
    }

    @Test
    public void razorpaysCheckoutAnswersUnpaidAndTheAppShowsWhy() throws Exception {
        JsonObject[] q = new JsonObject[1];
        PaymentActivity screen = payFor(q);
        // Builds the checkout screen so that its answer returns to the app, then idles the main
        // looper so the result and the toast are handled.
        Robolectric.buildActivity(CheckoutActivity.class, openRazorpay(screen)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The toast shows the returned code and its message on two lines.
        assertEquals("payment_cancelled\nPayment not made", ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> orders = BackendServer.store().table("orders");
        // A failed payment leaves the order in its created state and the request unpaid.
        assertEquals("created", orders.values().iterator().next().get("status"));
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Unpaid", requests.get(q[0].get("srvcReqId").getAsString()).get("paySts"));
    }

    @Test
    public void aRazorpayPaymentVerifiedByTheServerPlacesTheOrder() throws Exception {
        JsonObject[] q = new JsonObject[1];
        PaymentActivity screen = payFor(q);
        openRazorpay(screen);
        Map<String, Map<String, Object>> orders = BackendServer.store().table("orders");
        Map<String, Object> order = orders.values().iterator().next();
        // the test plays a paid Razorpay answer (the stand-in answers unpaid): the app's own verify and submit calls report it
        screen.onPaymentSuccess("pay_1", new PaymentData() {
            @Override public String getPaymentId() { return "pay_1"; }
            // Signs orderIdRzr and the payment id joined by "|" with Orders.sign, so the app's
            // verify call accepts it.
            @Override public String getSignature() { return Orders.sign(order.get("orderIdRzr") + "|pay_1"); }
        });

        // Waits on the order status because the verify and submit calls finish asynchronously.
        backend.until(() -> "paid".equals(order.get("status")));
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Paid", requests.get(q[0].get("srvcReqId").getAsString()).get("paySts"));
    }

    @Test
    public void aPaytmPaymentVerifiedByTheServerPlacesTheOrder() throws Exception {
        ((JsonObject) BackendServer.store().table("cat")).getAsJsonObject("app").addProperty("paymentGateway", "paytm");
        JsonObject[] q = new JsonObject[1];
        PaymentActivity screen = payFor(q);
        screen.findViewById(R.id.btnPay).performClick();
        Intent paytm = backend.nextStartedActivity();
        assertEquals(checksum.class.getName(), paytm.getComponent().getClassName());
        // Built so that its transaction callback can be called below.
        checksum gateway = Robolectric.buildActivity(checksum.class, paytm).setup().get();

        // the test plays a paid Paytm transaction (the stand-in answers unpaid): the app's own submitPayment reports it
        Map<String, Map<String, Object>> orders = BackendServer.store().table("orders");
        Map<String, Object> order = orders.values().iterator().next();
        android.os.Bundle paid = new android.os.Bundle();
        // The bundle mirrors a successful transaction response, taking the id, fare and checksum
        // from the stored order so the server accepts it.
        for (String[] kv : new String[][]{{"STATUS", "TXN_SUCCESS"}, {"RESPCODE", "01"}, {"ORDERID", (String) order.get("id")}, {"TXNID", "T1"},
                {"TXNAMOUNT", String.valueOf(order.get("fare"))}, {"CHECKSUMHASH", (String) order.get("checksumHash")}}) paid.putString(kv[0], kv[1]);
        gateway.onTransactionResponse(paid);

        backend.until(() -> "paid".equals(order.get("status")));
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Paid", requests.get(q[0].get("srvcReqId").getAsString()).get("paySts"));
        // Besides the paid status, submitting the transaction also marks the order as placed.
        assertEquals(true, requests.get(q[0].get("srvcReqId").getAsString()).get("ordrPlcd"));
    }
}

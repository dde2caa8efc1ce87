/*
 * Drives the cash path of PaymentSummary1 against the stub backend. A user is signed up and saved
 * and given an address, and a buy-now request is posted; that request's reply supplies the amounts
 * passed to the screen as string extras. After the cash button is clicked, the test expects
 * HomeActivity to start with the getsrvcBids action, and the stored request to be marked paid in
 * cash with the order placed.
 */
package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J13: pay in cash for a buy-now request on the payment summary. */
@RunWith(AppRunner.class)
public class PaymentSummary1Test {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void payingInCashPlacesTheOrderAndGoesHome() throws Exception {
        User user = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        // Saved locally so the screen acts as this user; the setup calls pass the token
        // themselves.
        User.saveUser(user);
        String adrs = backend.call(user.getToken(), "secure/api/mobile/user/address/add",
                Map.of("userId", user.getId(), "houseNo", "12", "city", "Bengaluru", "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        JsonObject q = backend.call(user.getToken(), "secure/api/mobile/listing/rqust",
                Map.of("catIds", List.of("10111"), "adrsId", adrs, "tmSlot", "10:00 AM - 12:00 PM", "buyNow", true));
        // the extras BuyNowDetailsActivity passes from that reply
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSummary1.class).putExtra("buyNow", "true");
        // Each key must be in the reply: q.get(k) returns null for a missing one, and getAsString
        // would then throw.
        for (String k : new String[]{"amount", "totalAmt", "discount", "igst", "cgst", "srvcReqId", "netAmt", "cnvyncChrg"}) intent.putExtra(k, q.get(k).getAsString());
        intent.putExtra("rfrlCrdts", "0.0").putExtra("bmCredits", "0.0");
        PaymentSummary1 screen = Robolectric.buildActivity(PaymentSummary1.class, intent).setup().get();

        screen.findViewById(com.oceana.bm.R.id.btPayViaCash1).performClick();

        Intent next = backend.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("getsrvcBids", next.getAction());
        // Requests are keyed by request id, so the row is found through the same reply's
        // srvcReqId.
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        Map<String, Object> stored = requests.get(q.get("srvcReqId").getAsString());
        assertEquals("Cash", stored.get("paySts"));
        assertEquals(true, stored.get("ordrPlcd"));
    }
}

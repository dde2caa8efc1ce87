/*
 * Checks the credits screen against the backend for a user whose referral code another user signed
 * up with. The second user is created by logging in with a new number and then registering with
 * the first user's code. Only after that is the first user saved as current and the screen built.
 * The third tab shows a list of days, each holding its own list of transactions, and the first
 * day's first row is compared with the stored transaction.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.wallet.WalletReferalCreditFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J23: MyCreditActivity (drawer credits icon) shows the wallet balance and a credit type's transactions as the backend holds them. */
@RunWith(AppRunner.class)
public class MyCreditActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the text of a TextView by id within a row view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aReferrerSeesBalanceAndReferralCredits() throws Exception {
        JsonObject me = backend.signUp("9000000002", "Asha");
        String friend = backend.post("api/mobile/login", Map.of("mobile", "9000000003")).get("id").getAsString();
        backend.post("api/mobile/user/reg", Map.of("id", friend, "name", "Bala", "mobile", "9000000003", "rfrlCd", me.get("rfrlCd").getAsString()));
        User.saveUser(new Gson().fromJson(me, User.class));
        MyCreditActivity credits = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
        // Waits until the balance has loaded; 50.0 matches the referral credit shown in the row
        // below.
        backend.until(() -> "50.0".equals(credits.myCash.getText().toString()));

        // Tab index 2 is the referral credit tab, as the next wait confirms by fragment type.
        credits.tabLayout.getTabAt(2).select();
        backend.until(() -> credits.getSupportFragmentManager().findFragmentById(R.id.viewpager) instanceof WalletReferalCreditFragment);
        RecyclerView days = credits.getSupportFragmentManager().findFragmentById(R.id.viewpager).getView().findViewById(R.id.recycler_view_list);
        View day = backend.row(days, 0);
        // Each day row nests its own list under the same id, and the first entry there is the
        // transaction.
        View row = backend.row((RecyclerView) day.findViewById(R.id.recycler_view_list), 0);
        // Takes the first stored transaction that belongs to this user and compares its date and
        // type.
        Map<String, Object> held = ((List<Map<String, Object>>) BackendServer.store().table("transactions")).stream()
                .filter(t -> me.get("id").getAsString().equals(t.get("userId"))).findFirst().get();
        assertEquals(held.get("crDt"), text(day, R.id.lblDate));
        assertEquals("Friend joined with your code", text(row, R.id.tvBalLbl));
        // Amounts show as a sign, a space, the rupee sign, a space and the value.
        assertEquals("+ \u20b9 50.0", text(row, R.id.lblamnt));
        assertEquals("\u20b9 50.0", text(row, R.id.tvBalvl));
        assertEquals("Referral", held.get("credTyp"));
    }
}

/*
 * Opens the Wallet tab for a partner who has a listing and checks the balance, the transactions
 * tab and the add-credit dialog. The dialog either starts payment backed by a created order or
 * refuses amounts the app rejects. The texts helper flattens every TextView's text in a view tree,
 * so a transaction row can be found without knowing the list layout.
 */
package com.app.nebby_user.tabs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.razor;
import com.google.gson.Gson;
import com.oceana.bm.R;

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

/** J23: the Wallet tab of a verified partner: the balance, bid credit transactions, and buying bid credits through the payment order. */
@RunWith(AppRunner.class)
public class WalletFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * This walks the tree depth first. A TextView gives its text plus "|", a ViewGroup joins its
     * children's results in order, and any other view gives "". For example, a layout with
     * TextViews "A" and "B" yields "A|B|".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void aPartnerSeesBidCreditsAndBuysMore() throws Exception {
        User p = new Gson().fromJson(backend.partner("9000000001", "Ravi"), User.class);
        // Adding a listing in category 10311 with coordinates gives the partner a listing before
        // the wallet opens.
        backend.call(p.getToken(), "secure/api/mobile/listing/add", Map.of("userId", p.getId(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59));
        // The user is fetched again after the listing is added, and that fresh record is the one
        // saved locally.
        User.saveUser(new Gson().fromJson(backend.call(p.getToken(), "secure/api/mobile/user/" + p.getId(), null), User.class));
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabWallet);
        WalletFragment wallet = LeadsTest.find(backend, home.getSupportFragmentManager(), WalletFragment.class);

        TextView balance = wallet.getView().findViewById(R.id.tvCash);
        // The balance is shown as the rupee sign, a space and 0.0, and the check waits until it
        // appears.
        backend.until(() -> "\u20b9 0.0".equals(balance.getText().toString()));
        // Tab 1 lists bid credit transactions, where the welcome credit entry must appear.
        wallet.tabLayout.getTabAt(1).select();
        backend.until(() -> texts(wallet.getView()).contains("Welcome bid credits"));

        wallet.getView().findViewById(R.id.layoutAddCredit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("250");
        dialog.findViewById(R.id.btAddCredits).performClick();

        // A valid amount starts the razor payment screen. Its order_id matches the orderIdRzr of
        // the order stored on the backend.
        Intent pay = backend.nextStartedActivity();
        assertEquals(razor.class.getName(), pay.getComponent().getClassName());
        Map<String, Map<String, Object>> orders = BackendServer.store().table("orders");
        // Only one purchase has been made, so the first order in the table is that purchase.
        Map<String, Object> order = orders.values().iterator().next();
        assertEquals(order.get("orderIdRzr"), pay.getStringExtra("order_id"));
        // The fare is stored as the double 250.0, so the check compares against 250.0, not 250.
        assertEquals(250.0, order.get("fare"));
        assertTrue("BidCredits".equals(order.get("orderType")) && "created".equals(order.get("status")));
    }

    @Test
    public void lessThan200BidCreditsAreRefused() throws Exception {
        User p = new Gson().fromJson(backend.partner("9000000001", "Ravi"), User.class);
        backend.call(p.getToken(), "secure/api/mobile/listing/add", Map.of("userId", p.getId(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59));
        User.saveUser(new Gson().fromJson(backend.call(p.getToken(), "secure/api/mobile/user/" + p.getId(), null), User.class));
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabWallet);
        WalletFragment wallet = LeadsTest.find(backend, home.getSupportFragmentManager(), WalletFragment.class);

        wallet.getView().findViewById(R.id.layoutAddCredit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("150");
        dialog.findViewById(R.id.btAddCredits).performClick();

        // 150 is below the minimum of 200, so a toast refuses it.
        assertEquals("Amount cannot be less than \u20b9 200", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("250.50");
        dialog.findViewById(R.id.btAddCredits).performClick();
        assertEquals("Amount cannot be less than \u20b9 200", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may create an order on the backend.
        assertTrue(((Map<?, ?>) BackendServer.store().table("orders")).isEmpty());
    }
}

/*
 * Signs a user in through HomeActivityTest.home and puts one row into the local poplist cart
 * table. It then signs out from the drawer and confirms the dialog. Each place the session lived
 * is checked: the screen started next, the cached user, the "nebby" preferences, the cart table
 * and the token stored on the server.
 */
package com.app.nebby_user.user.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.cart.CartDatabaseHelper;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J41: log out from the drawer: the server is told, preferences and the local cart are cleared, Login shows. */
@RunWith(AppRunner.class)
public class LogoutTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theDrawersSignOutAsksThenClearsTheUserAndShowsLogin() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        // Read before signing out, because User.getUser() is null afterwards and the id is still
        // needed to find the server's row.
        String id = User.getUser().id;
        SQLiteDatabase cart = new CartDatabaseHelper(home).getWritableDatabase();
        // The table holds a row beforehand, so finding it empty afterwards shows that logout
        // cleared it.
        cart.execSQL("insert into poplist(list) values (?)", new Object[]{"[]"});

        // The click only opens a confirmation, and nothing is cleared until its positive button is
        // pressed.
        home.navHeaderView.findViewById(R.id.navSignoutlayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        assertNull(User.getUser());
        // Zero entries means every key in the file is removed, not only the user's.
        assertEquals(0, home.getSharedPreferences("nebby", Context.MODE_PRIVATE).getAll().size());
        assertEquals(0, DatabaseUtils.queryNumEntries(cart, "poplist"));
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        // A null stored token shows the server was told about the logout.
        assertNull(users.get(id).get("token"));
    }
}

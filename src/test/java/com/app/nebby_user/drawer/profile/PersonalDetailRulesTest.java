/*
 * Checks two rules on PersonalDetailActivity. open signs up a user, sets bnkVrfy on the local
 * copy, keeps the stored users row and opens the screen. A bad email is refused on the screen, so
 * the row gets no email. For a bank-verified user the UPI id goes to the server, which refuses a
 * malformed id and, for a valid one, shows the owner's name and saves it.
 */
package com.app.nebby_user.drawer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J24 rules: a bad email is refused on the screen; a bank-verified user's UPI id is checked by the server first. */
@RunWith(AppRunner.class)
public class PersonalDetailRulesTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Filled by open; this is the row map held in the store's users table, so later server writes
     * show through it.
     */
    private Map<String, Object> stored;

    private PersonalDetailActivity open(boolean bankVerified) throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        // The flag is set only on the local User; the stored row is not changed here.
        asha.bnkVrfy = bankVerified;
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        stored = users.get(asha.id);
        User.clearUser();
        User.saveUser(asha);
        return Robolectric.buildActivity(PersonalDetailActivity.class).setup().get();
    }

    @Test
    public void aBadEmailIsRefusedAndNothingIsSent() throws Exception {
        PersonalDetailActivity details = open(false);
        details.email.setText("asha@");
        details.submit.performClick();
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast());
        // The email stays null, which shows that nothing reached the server.
        assertNull(stored.get("email"));
    }

    @Test
    public void aWrongUpiIdIsRefusedByTheServer() throws Exception {
        PersonalDetailActivity details = open(true);
        details.upi.setText("asha.bank");
        details.submit.performClick();
        // The refusal comes back from the server, so the test waits for the toast instead of
        // reading it at once.
        backend.until(() -> "Invalid UPI id".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stored.get("upiId"));
    }

    @Test
    public void aValidUpiIdIsShownWithItsOwnerAndSaved() throws Exception {
        PersonalDetailActivity details = open(true);
        details.upi.setText("asha@okbank");
        details.submit.performClick();
        backend.until(details::isFinishing);
        // The owner shown is "Name: " followed by the name given at sign-up.
        assertEquals("Name: Asha", details.cstNameText.getText().toString());
        assertEquals("asha@okbank", stored.get("upiId"));
    }
}

/*
 * Walks the forgot-password chain screen by screen: ForgotPasswordActivity, OTPActivity,
 * SetPaswordActivity, then LoginActivity and Home. Each screen is built from the intent the
 * previous one started. submit types into a view found by id, optionally clicks a button and
 * returns the next started intent. The test ends by logging in with the new password and checking
 * how the backend stored it.
 */
package com.app.nebby_user.user.forgot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.SetPaswordActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import app.cart.AppUtils;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J3: forgot password, the code, a new password; then that password logs in on the Login screen. */
@RunWith(AppRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * A button id of 0 means no click, used for the OTP screen, which acts on the typed code.
     * nextStartedActivity throws AssertionError if nothing starts within 500 tries of 20 ms.
     */
    private Intent submit(Activity screen, int field, String text, int button) throws Exception {
        ((TextView) screen.findViewById(field)).setText(text);
        if (button != 0) {
            screen.findViewById(button).performClick();
        }
        return backend.nextStartedActivity();
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        String id = backend.signUp("9876543210", "Asha").get("id").getAsString();
        Intent next = submit(Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get(), R.id.edtPhoneNo, "9876543210", R.id.btnLogin);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        next = submit(Robolectric.buildActivity(OTPActivity.class, next).setup().get(), R.id.otp_view, BackendServer.lastOtp("9876543210"), 0);
        assertEquals(SetPaswordActivity.class.getName(), next.getComponent().getClassName());
        // SetPaswordActivity uses the ids edtPhoneNo and btnLogin for its password field and
        // button.
        next = submit(Robolectric.buildActivity(SetPaswordActivity.class, next).setup().get(), R.id.edtPhoneNo, "sesame42", R.id.btnLogin);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Clearing the user here means the id check after login reflects that login, not a user
        // saved earlier in the flow.
        User.clearUser();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.phoneNo.setText("9876543210");
        next = submit(login, R.id.edtPassword, "sesame42", R.id.btnLogin);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, User.getUser().id);
        Map<String, String> passwords = BackendServer.store().table("passwords");
        // The backend stores the password as AppUtils.encryptAndEncode of the plain text, so the
        // expected value is computed the same way.
        assertEquals(AppUtils.encryptAndEncode("sesame42"), passwords.get(id));
    }
}

/*
 * Runs the login, OTP and signup screens under Robolectric against the in-process backend,
 * checking that the server's refusals reach the user and that a first-time number ends on Signup.
 * Each test seeds accounts with backend.signUp and builds each screen from the intent the previous
 * one started. It then drives the screen through its public view fields. The three refusal tests
 * share refused, which waits for a toast and then checks that no screen opened and no user was
 * saved.
 */
package com.app.nebby_user.user.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.signup.SignupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J2-J4 rules: what the server refuses is shown and nobody is signed in; a new number ends on Signup. */
@RunWith(AppRunner.class)
public class AccountRulesTest {

    /**
     * Before each test the rule starts the backend and resets the models' cached instances, so
     * User.getUser() starts out null in every test.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Waits for the toast; asserts no screen was opened and nobody saved. */
    private void refused(String message) throws Exception {
        // backend.until idles the main looper up to 500 times, 20 ms apart, and throws
        // AssertionError if no toast appears.
        backend.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the next queued intent. Intents already taken through
        // backend.nextStartedActivity, such as the OTP screen's, are no longer there, so only
        // screens started after the refusal count.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A refused attempt must leave the user unsaved.
        assertNull(User.getUser());
    }

    private LoginActivity login(String mobile) {
        // setup() runs the lifecycle through resume, so the views exist before the number is
        // typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNo.setText(mobile);
        return login;
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        backend.signUp("9876543210", "Asha");
        login("9876543210").loginOTP.performClick();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, backend.nextStartedActivity()).setup().get();
        // Picks a code that cannot match the one sent: "4321" if the backend sent "1234",
        // otherwise "1234". No button is pressed, so the refusal follows from typing alone.
        otp.otpView.setText(BackendServer.lastOtp("9876543210").equals("1234") ? "4321" : "1234");
        refused("Invalid OTP");
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        backend.signUp("9876543210", "Asha");
        LoginActivity login = login("9876543210");
        // backend.signUp posts no password for this number.
        login.password.setText("guessed1");
        login.login.performClick();
        refused("Invalid mobile number or password");
    }

    @Test
    public void aRegisteredNumberCannotSignUpAgain() throws Exception {
        backend.signUp("9876543210", "Asha");
        // Built without an intent, so the form starts empty.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        signup.firstName.setText("Ravi");
        signup.lastName.setText("Kumar");
        signup.phoneNo.setText("9876543210");
        signup.joinNow.performClick();
        refused("This mobile number is already registered. Please log in.");
    }

    @Test
    public void aNewNumberVerifiesThenGivesItsNameOnSignup() throws Exception {
        // This number was never signed up here, so after the code the app should go to Signup
        // instead of Home.
        login("9123456780").loginOTP.performClick();
        Robolectric.buildActivity(OTPActivity.class, backend.nextStartedActivity()).setup().get()
                .otpView.setText(BackendServer.lastOtp("9123456780"));
        // This intent is passed to SignupActivity unchanged, so whatever the OTP step put in it
        // reaches the form.
        Intent next = backend.nextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        signup.firstName.setText("Ravi");
        // Only the first name is filled in. The stored name "Ravi " below is the first and last
        // name joined by a space, with the last name empty.
        signup.joinNow.performClick();

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        assertEquals("Ravi ", users.get(User.getUser().id).get("name"));
        // The token the app saved must be the one the backend stored for the same user id.
        assertEquals(users.get(User.getUser().id).get("token"), User.getUser().token);
    }
}

/*
 * Logs a registered user in by phone number in two ways: by typing the code, and by the SMS
 * user-consent flow in which the code is read from a shared message. Both tests register the user
 * with backend.signUp and tap the OTP login button. Each builds the OTP screen from the intent
 * Login started and ends by checking that Home opens as that user.
 */
package com.app.nebby_user.user.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J2: phone number on Login, the code typed into the OTP screen, then Home as that user. */
@RunWith(AppRunner.class)
public class OtpLoginTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aKnownUserLogsInWithTheCodeSentToThePhone() throws Exception {
        // The id from the sign-up reply locates this user's row in the backend's users table at
        // the end.
        String id = backend.signUp("9876543210", "Asha").get("id").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNo.setText("9876543210");
        login.loginOTP.performClick();

        Intent next = backend.nextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, next).setup().get();
        // The OTP screen shows the number with a "+91-" prefix.
        assertEquals("+91-9876543210", otp.mobileNO.getText().toString());
        // lastOtp is the code the backend sent to this number. Typing it, with no button pressed,
        // is enough to log in.
        otp.otpView.setText(BackendServer.lastOtp("9876543210"));

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", User.getUser().getName());
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        // The app's saved token must be the one the backend holds for this id.
        assertEquals(users.get(id).get("token"), User.getUser().token);
    }

    @Test
    public void theSmsThePhoneSharesFillsTheCodeAndLogsIn() throws Exception {
        backend.signUp("9876543210", "Asha");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNo.setText("9876543210");
        login.loginOTP.performClick();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, backend.nextStartedActivity()).setup().get();

        // Play services saw the SMS arrive: it hands the app its consent screen, then the message the user shared.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        // SMS_RETRIEVED_ACTION with RESULT_SUCCESS and a consent intent is the broadcast
        // SmsRetriever's user-consent API delivers. The screen is expected to start that intent,
        // which is checked next.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // The consent intent has only an action and no component, so it is matched by action.
        assertEquals(consent.getAction(), backend.nextStartedActivity().getAction());
        // Delivers RESULT_OK with the message, as if the user agreed to share it. The message
        // carries extra words, so the screen must cut the code out of the text.
        shadowOf(otp).receiveResult(consent, Activity.RESULT_OK, new Intent()
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, BackendServer.lastOtp("9876543210") + " is your OTP. Valid for 10 min"));

        // The field must hold only the code: for a code of 1234, "1234" rather than the whole
        // sentence.
        assertEquals(BackendServer.lastOtp("9876543210"), otp.otpView.getText().toString());
        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", User.getUser().getName());
    }
}

package com.app.nebby_user.user.Login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;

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
        String id = backend.signUp("9876543210", "Asha").get("id").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNo.setText("9876543210");
        login.loginOTP.performClick();

        Intent next = backend.nextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, next).setup().get();
        assertEquals("+91-9876543210", otp.mobileNO.getText().toString());
        otp.otpView.setText(BackendServer.lastOtp("9876543210"));

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", User.getUser().getName());
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        assertEquals(users.get(id).get("token"), User.getUser().token);
    }
}

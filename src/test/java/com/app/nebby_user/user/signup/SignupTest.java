/*
 * Covers three ways into sign-up. The first is Login's sign-up link, then the form, then the code.
 * The second is the Google button on the intro video screen. The third is the social branch, where
 * a Google reply's details arrive as intent extras. The form and social tests end by checking Home
 * and the signed-in user. The form test also reads the stored row in the backend's users table.
 * The Google test checks only that a sign-in activity is started for a result.
 */
package com.app.nebby_user.user.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.app.nebby_user.user.splashvideo.SplashVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J4: Login's sign-up link, the form, the code sent to the new number, then Home as the new user. */
@RunWith(AppRunner.class)
public class SignupTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aNewUserSignsUpAndVerifiesTheNumber() throws Exception {
        // The link's started intent becomes the SignupActivity's intent on the next line.
        Robolectric.buildActivity(LoginActivity.class).setup().get().signUp.performClick();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, backend.nextStartedActivity()).setup().get();
        signup.firstName.setText("Ravi");
        signup.lastName.setText("Kumar");
        signup.phoneNo.setText("9123456780");
        signup.joinNow.performClick();

        Intent next = backend.nextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        // Typing the code sent to the new number, with no button, completes sign-up.
        Robolectric.buildActivity(OTPActivity.class, next).setup().get().otpView.setText(BackendServer.lastOtp("9123456780"));

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        // First and last names are joined with a space.
        assertEquals("Ravi Kumar", User.getUser().getName());
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        Map<String, Object> stored = users.get(User.getUser().id);
        assertEquals("9123456780", stored.get("mobile"));
        // The stored row must be marked verified (mobVrfd true) once the code is accepted.
        assertEquals(true, stored.get("mobVrfd"));
    }

    @Test
    public void theGoogleButtonStartsGoogleSignIn() throws Exception {
        // Without a media info provider, Robolectric's ShadowMediaPlayer has no information for
        // the video's data source.
        ShadowMediaPlayer.setMediaInfoProvider(video -> new ShadowMediaPlayer.MediaInfo());   // the intro video plays
        SplashVideoActivity intro = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        intro.btnGoogle.performClick();
        // Only the request code of the started-for-result activity is checked, not its target.
        assertEquals(9001, shadowOf(intro).getNextStartedActivityForResult().requestCode);
    }

    /** The social branch: the Google/Facebook reply's details prefill the form and the account keeps its id. */
    @Test
    public void aSocialSignupIsPrefilledAndKeepsItsAccount() throws Exception {
        // Creates the Google account on the backend first, so its id exists before the form is
        // opened.
        String id = backend.post("api/mobile/user/userdetails", Map.of("uuid", "g-42", "email", "ravi@example.com",
                "name", "Ravi Kumar", "lgnTyp", "Google")).get("id").getAsString();
        // These extras mirror the Google reply: the Google uuid travels under fbUserId, and id is
        // the account the backend just created.
        Intent prefilled = new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class).putExtra("name", "Ravi Kumar")
                .putExtra("emailId", "ravi@example.com").putExtra("fbUserId", "g-42").putExtra("loginType", "Google").putExtra("id", id);
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, prefilled).setup().get();
        // The full name is split at the space, so the last-name field shows "Kumar".
        assertEquals("Kumar", signup.lastName.getText().toString());
        signup.phoneNo.setText("9123456780");
        signup.joinNow.performClick();
        Robolectric.buildActivity(OTPActivity.class, backend.nextStartedActivity()).setup().get().otpView.setText(BackendServer.lastOtp("9123456780"));

        assertEquals(HomeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        // The signed-in user keeps the id created by userdetails, showing that sign-up completed
        // that account instead of making a new one.
        assertEquals(id, User.getUser().id);
        assertEquals("ravi@example.com", User.getUser().email);
    }
}

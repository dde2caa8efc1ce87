/*
 * Starts the app from its launcher entry and checks where the splash sends it: to Login when
 * nothing is saved and to Home when a user is saved. Both tests rely on launch, which idles the
 * main looper until the splash starts the next screen.
 */
package com.app.nebby_user.user.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppRunner;
import testing.Backend;

/** J1, the start: the launcher's splash posts the launch request and routes on the reply. */
@RunWith(AppRunner.class)
public class SplashActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private Intent launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is taken from the manifest instead of being named, so the
        // manifest's launcher entry is tested too.
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(splash, launcher).setup();
        return backend.nextStartedActivity();
    }

    @Test
    public void aNewUserEndsOnLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aSavedUserEndsOnHome() throws Exception {
        // Saves the sign-up reply as the user, with its token, as a previous session would have
        // left it.
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));

        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("Asha", User.getUser().getName());
    }
}

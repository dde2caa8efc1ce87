/*
 * Covers the launch reply's other outcomes. Each test changes the backend's state before starting
 * the splash: a version setting, a cleared sessions table, a notice, or a blocked flag on the
 * user. Dialog outcomes go through launchToDialog, which polls the main looper for the latest
 * dialog. The stale-user route uses launchTo, which waits for the next started screen instead.
 * Tests that expect the app to stay put assert that no activity was started.
 */
package com.app.nebby_user.user.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** The launch reply's other routes: update, stale user (400), server notice (403), blocked user. */
@RunWith(AppRunner.class)
public class SplashRoutesTest {

    @Rule
    public final Backend backend = new Backend();

    private JsonObject settings() {
        // The launch settings sit under "app" in the backend's "cat" table. Changing them before
        // the splash starts shapes the launch reply.
        return BackendServer.store().<JsonObject>table("cat").getAsJsonObject("app");
    }

    /** Starts the splash and runs the main looper until the launch reply has shown a dialog. */
    private Dialog launchToDialog() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls at most 500 times, 20 ms apart; if no dialog appears, null is returned.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionAsksToUpdateAndSkipGoesOn() throws Exception {
        // Sets the version the launch reply reports, which this test expects the app to treat as
        // newer than itself.
        settings().addProperty("version", 71);
        Dialog update = launchToDialog();
        View skip = update.findViewById(R.id.btCancel);
        // A visible skip button means the update can be declined.
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertEquals(LoginActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaleUserIsClearedAndLogsInAgain() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876511111", "Meera"), User.class));
        // Clearing sessions leaves the saved token unknown to the backend, which is the stale-user
        // case.
        BackendServer.store().<Map<String, String>>table("sessions").clear();

        assertEquals(LoginActivity.class.getName(), launchTo());
        assertNull(User.getUser());
    }

    /**
     * Unlike launchToDialog, waits for the next started screen and returns its class name.
     */
    private String launchTo() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return backend.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aServerNoticeStaysOnTheSplash() throws Exception {
        settings().addProperty("notice", "<p>Down for maintenance</p>");
        Dialog notice = launchToDialog();
        assertTrue(notice.isShowing());
        // Pressing btUpdateApp on the notice dialog should dismiss it.
        notice.findViewById(R.id.btUpdateApp).performClick();

        assertTrue(!notice.isShowing());
        // The app stays on the splash after the notice is closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aBlockedUserIsToldAndStays() throws Exception {
        JsonObject signedUp = backend.signUp("9876500000", "Ravi");
        // The blocked flag is set on the stored row after sign-up. The user saved next comes from
        // the earlier reply, so only the backend knows about the block.
        BackendServer.store().<Map<String, Map<String, Object>>>table("users")
                .get(signedUp.get("id").getAsString()).put("blck", true);
        User.saveUser(new Gson().fromJson(signedUp, User.class));

        Dialog blocked = launchToDialog();
        assertTrue(blocked.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Drives a partner through switching to inactive and then back to active on the partner profile
 * screen, and checks that the status dialog, the on-screen label and the backend user record all
 * follow. The partner is saved as the current user before the activity is built, so the screen
 * loads that partner. Each confirm is followed by waiting for the dialog to close before the label
 * and the store are read. The second toggle asserts on the same dialog object, whose text has
 * changed.
 */
package app.status2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.nebby_user.drawer.partner_register.ProviderDetailsActivity;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J36: a verified partner switches to inactive, then active again, on the partner profile and confirms each in the status dialog. */
@RunWith(AppRunner.class)
public class StatusDialogTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aPartnerGoesInactiveAndActiveAgain() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500009", "Ravi"), User.class));
        FragmentActivity details = Robolectric.buildActivity(ProviderDetailsActivity.class).setup().get();
        SwitchCompat active = details.findViewById(R.id.switch1);
        // Waits until the loaded status shows the partner as active, so the first click starts
        // from the state that the "STATUS INACTIVE" text below expects.
        backend.until(() -> active.isChecked());
        active.performClick();
        StatusDialog dialog = (StatusDialog) ShadowDialog.getLatestDialog();
        assertEquals("STATUS INACTIVE", dialog.statusText.getText().toString());
        dialog.yesButton.performClick();
        // The dialog closing marks the confirm as handled; only then are the label and the users
        // table checked.
        backend.until(() -> !dialog.isShowing());

        assertEquals("Inactive", ((TextView) details.findViewById(R.id.sts)).getText().toString());
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        // vendorStatus is read from the users table under the saved user's id; false means the
        // switch to inactive was stored.
        assertEquals(false, users.get(User.getUser().id).get("vendorStatus"));

        // and back: the same dialog now tells of going active
        active.performClick();
        assertEquals("STATUS ACTIVE", dialog.statusText.getText().toString());
        dialog.yesButton.performClick();
        backend.until(() -> !dialog.isShowing());
        assertEquals(true, users.get(User.getUser().id).get("vendorStatus"));
    }
}

/*
 * Opens the provider details screen for a signed-in user. A guest instead gets a prompt whose
 * Login button starts the login screen in a fresh task and finishes the home activity. Its Cancel
 * button only closes the prompt.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.app.nebby_user.drawer.partner_register.ProviderDetailsActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import androidx.appcompat.app.AlertDialog;

public class ProviderClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ProviderClickListener(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Unlike the profile handler, this one closes no drawer before checking the user.
        if (User.getUser() == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
            alert.setMessage("Please Login to proceed");
            alert.setNegativeButton("Cancel", null);
            alert.setPositiveButton("Login", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    // CLEAR_TASK needs NEW_TASK to take effect; together they leave login as the
                    // only activity in its task.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(loginIntent);
                    activity.finish();

                }
            });
            CommonUtils.showCancelableDialog(alert, false);
        } else {
            Intent intent = new Intent(activity, ProviderDetailsActivity.class);
            activity.startActivity(intent);
        }
    }
}

/*
 * Handles the splash dialog's button after a launch reply. It stores the Launch, then sends a
 * known user to HomeActivity and anyone without a user to LoginActivity, closing the splash
 * screen.
 */
package app.launch;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.app.nebby_user.user.splash.SplashActivity;

public class SplashDialogClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Launch launch;
    public final Dialog dialog;

    public SplashDialogClickListener(SplashActivity activity, Launch launch, Dialog dialog) {
        this.activity = activity;
        this.launch = launch;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Saved before the block check, so even a blocked user's Launch is stored.
        Launch.saveLaunch(launch);
        Intent intent;
        if (launch.getUser() != null) {
            if (launch.getUser().blck) {
                activity.showBlockedDialog();
                // Returns without saving the user and leaves the dialog up and the activity open.
                return;
            }
            User.saveUser(launch.getUser());
            intent = new Intent(activity, HomeActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
        dialog.dismiss();

    }
}

/*
 * Handles the splash-video dialog's button once a launch reply is in. It stores the Launch, then
 * opens HomeActivity for a known user or LoginActivity when there is no user. For a blocked user
 * it instead shows a blocking dialog whose OK button is handled by BlockDialogOkListener.
 */
package app.splashvideo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.app.nebby_user.user.splashvideo.SplashVideoActivity;
import com.oceana.bm.R;

public class SplashVideoDialogClickListener implements View.OnClickListener {
    public final SplashVideoActivity activity;
    public final Dialog dialog;
    public final Launch launch;

    public SplashVideoDialogClickListener(SplashVideoActivity activity, Dialog dialog, Launch launch) {
        this.activity = activity;
        this.dialog = dialog;
        this.launch = launch;
    }

    @Override
    public void onClick(View v) {
        // With no dialog the click does nothing at all, not even saving the Launch.
        if (dialog != null) {
            dialog.dismiss();
            Launch.saveLaunch(launch);

            Intent intent;
            if (launch.getUser() != null) {
                if (launch.getUser().blck) {
                    // Show the blocked-user dialog instead of continuing.
                    activity.otpDialog = new Dialog(activity);
                    // The new dialog goes into the activity's otpDialog field because
                    // BlockDialogOkListener dismisses it from there.
                    activity.otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.otpDialog.setContentView(R.layout.block_user_dialog);
                    // Touches outside leave it open. Its OK button closes it and finishes the
                    // activity.
                    activity.otpDialog.setCanceledOnTouchOutside(false);
                    ((TextView) activity.otpDialog.findViewById(R.id.tvOk)).setOnClickListener(new BlockDialogOkListener(activity));
                    activity.otpDialog.show();
                    return;
                }
                // Only a user who is not blocked is saved.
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
}

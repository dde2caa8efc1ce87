/*
 * OK button of the blocked-user dialog. It closes the dialog held in the activity's otpDialog
 * field, then finishes the activity.
 */
package app.splashvideo;

import android.view.View;

import com.app.nebby_user.user.splashvideo.SplashVideoActivity;

public class BlockDialogOkListener implements View.OnClickListener {
    public final SplashVideoActivity activity;

    public BlockDialogOkListener(SplashVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.otpDialog.dismiss();
        activity.finish();
    }
}

/*
 * Releases the home activity's video player when a dialog this listener is set on is dismissed,
 * and does nothing when there is no player.
 */
package app.citysearch;

import android.content.DialogInterface;

import com.app.nebby_user.home.HomeActivity;

public class ActivityDialogDismissListener implements DialogInterface.OnDismissListener {

    public final HomeActivity activity;

    public ActivityDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.videoPlayer != null)
            activity.videoPlayer.release();
    }
}

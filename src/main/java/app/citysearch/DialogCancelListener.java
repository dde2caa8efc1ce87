/*
 * Releases the home activity's video player when a dialog this listener is set on is cancelled; a
 * null player is skipped.
 */
package app.citysearch;

import android.content.DialogInterface;

import com.app.nebby_user.home.HomeActivity;

public class DialogCancelListener
        implements DialogInterface.OnCancelListener {
    public final HomeActivity activity;

    public DialogCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.videoPlayer != null) activity.videoPlayer.release();
    }
}

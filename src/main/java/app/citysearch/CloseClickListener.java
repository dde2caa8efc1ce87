/*
 * Dismisses the home activity's video dialog, then releases its video player when one exists.
 */
package app.citysearch;

import android.view.View;

import com.app.nebby_user.home.HomeActivity;

public class CloseClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public CloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoDialog.dismiss();
        if (activity.videoPlayer != null)
            activity.videoPlayer.release();
    }
}

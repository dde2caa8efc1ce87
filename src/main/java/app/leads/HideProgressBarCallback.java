/*
 * Picasso load callback that hides the given progress bar when an image load ends, whether it
 * succeeded or failed, so the spinner never stays up; the fragment argument is not used.
 */
package app.leads;

import android.view.View;
import android.widget.ProgressBar;

import com.app.nebby_user.fragment.ReceiveNotificationFragment;
import com.squareup.picasso.Callback;

/**
 * Callback that hides the progress bar once loading finishes
 */
public class HideProgressBarCallback implements Callback {

    public final ProgressBar progressBar;

    public HideProgressBarCallback(ReceiveNotificationFragment fragment, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}

/*
 * Picasso load callback that hides the given progress bar once the image request ends, on success
 * or error. The activity argument is not kept.
 */
package app.citysearch;

import android.view.View;
import android.widget.ProgressBar;

import com.app.nebby_user.home.HomeActivity;
import com.squareup.picasso.Callback;

public class ProgressBarCallback implements Callback {

    public final ProgressBar progressBar;

    public ProgressBarCallback(HomeActivity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }
}

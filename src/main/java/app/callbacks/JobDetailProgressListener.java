/*
 * Hides the job detail image spinner once Picasso finishes loading, whether the load succeeds or
 * fails. The exception is ignored.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.JobDetailActivity;

public class JobDetailProgressListener implements com.squareup.picasso.Callback {

    public final JobDetailActivity activity;

    public JobDetailProgressListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.imgProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        activity.imgProgressbar.setVisibility(View.GONE);
    }
}

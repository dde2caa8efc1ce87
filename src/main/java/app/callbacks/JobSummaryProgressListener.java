/*
 * Hides the job summary image progress bar when Picasso reports either success or error. A failed
 * load therefore never leaves the spinner showing.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.JobSummaryActivity;

public class JobSummaryProgressListener implements com.squareup.picasso.Callback {

    public final JobSummaryActivity activity;

    public JobSummaryProgressListener(JobSummaryActivity activity) {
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

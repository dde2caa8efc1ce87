/*
 * Opens MyCreditActivity from the job detail screen when a dialog button is pressed. This listener
 * does not dismiss the dialog itself.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.nebby_user.JobDetailActivity;
import com.app.nebby_user.MyCreditActivity;

public class JobDetailCreditListener implements DialogInterface.OnClickListener {

    public final JobDetailActivity activity;

    public JobDetailCreditListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity serves as the Context for the explicit intent.
        Intent intent = new Intent(activity, MyCreditActivity.class);
        activity.startActivity(intent);
    }
}

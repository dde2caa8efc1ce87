/*
 * On the dialog's confirm button, closes the activity's visit dialog if one exists and shows the
 * loading layout. The clicked dialog itself is not touched.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.JobSummaryActivity;

public class JobSummaryConfirmListener implements DialogInterface.OnClickListener {

    public final JobSummaryActivity activity;

    public JobSummaryConfirmListener(JobSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.visitDialog != null) {
            activity.visitDialog.dismiss();
        }
        activity.layoutLoading.setVisibility(View.VISIBLE);
    }
}

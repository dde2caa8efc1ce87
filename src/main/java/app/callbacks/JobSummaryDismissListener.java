/*
 * Dismisses the dialog whose button was clicked. The activity given to the constructor is
 * discarded.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.nebby_user.JobSummaryActivity;

public class JobSummaryDismissListener implements DialogInterface.OnClickListener {

    public JobSummaryDismissListener(JobSummaryActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

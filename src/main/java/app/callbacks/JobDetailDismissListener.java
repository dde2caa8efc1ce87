/*
 * Dismisses the dialog whose button was pressed. Neither the activity argument nor which is used.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.nebby_user.JobDetailActivity;

public class JobDetailDismissListener implements DialogInterface.OnClickListener {

    public JobDetailDismissListener(JobDetailActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Closes the dialog whose button was pressed. The constructor's activity is not kept, and which is
 * ignored.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.nebby_user.JobBookingActivity;

public class JobBookingDismissListener implements DialogInterface.OnClickListener {

    public JobBookingDismissListener(JobBookingActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Sends the user from the job price screen to MyCreditActivity on a dialog button press. The
 * dialog and which are not used.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.MyCreditActivity;

public class JobPriceCreditListener implements DialogInterface.OnClickListener {

    public final JobPriceActivity activity;

    public JobPriceCreditListener(JobPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, MyCreditActivity.class);
        activity.startActivity(intent);
    }
}

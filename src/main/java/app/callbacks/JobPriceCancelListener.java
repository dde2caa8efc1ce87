/*
 * Dismisses the dialog given at construction when clicked. The activity is not stored, and the
 * dialog must be non-null.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.JobPriceActivity;

public class JobPriceCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public JobPriceCancelListener(JobPriceActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

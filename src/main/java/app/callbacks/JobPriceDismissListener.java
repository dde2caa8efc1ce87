/*
 * Closes the dialog captured at construction when the view is clicked. The activity argument is
 * dropped, and the dialog must be non-null.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.JobPriceActivity;

public class JobPriceDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public JobPriceDismissListener(JobPriceActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Closes the activity's add-credit dialog on click. addCreditDialog must be set before any click,
 * or this throws NullPointerException.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.MyCreditActivity;

public class MyCreditDismissListener implements View.OnClickListener {

    public final MyCreditActivity activity;

    public MyCreditDismissListener(MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addCreditDialog.dismiss();
    }
}

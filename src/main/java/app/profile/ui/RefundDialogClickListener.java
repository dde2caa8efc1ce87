/*
 * Dialog listener that, whichever button was pressed, shows the refund screen's progress view and
 * starts a refund request for the cached user through the activity's networkHelper.
 */
package app.profile.ui;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.drawer.profile.CustomerRefundActivity;
import com.app.nebby_user.modal.User;

public class RefundDialogClickListener implements DialogInterface.OnClickListener {
    public final CustomerRefundActivity activity;

    public RefundDialogClickListener(CustomerRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressView.setVisibility(View.VISIBLE);
        // Needs a cached User, whose token and id are read directly.
        activity.networkHelper.fetchRefund(User.getUser().token, User.getUser().id);
    }
}

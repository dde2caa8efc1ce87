/*
 * Dismisses the dialog given at construction when a view is clicked; the fragment argument is not
 * kept or used.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.fragment.ReceiveNotificationFragment;

/**
 * Listener for dismissing dialog
 */
public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(ReceiveNotificationFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler for the accepted leads screen that dismisses the Dialog given at construction.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(LeadAcceptedFragment fragment, Dialog cancelDialog) {
        this.dialog = cancelDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Dismisses the dialog passed at construction on click; the fragment argument is ignored, so it
 * closes that exact dialog even if the fragment later holds another.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

/**
 * Listener for closing generic dialogs (Accepted Leads)
 */
public class LeadDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public LeadDialogCloseListener(LeadAcceptedFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

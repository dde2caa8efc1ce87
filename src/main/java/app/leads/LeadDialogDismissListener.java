package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

/**
 * Listener for dismissing accepted lead cancel dialog
 */
public class LeadDialogDismissListener implements View.OnClickListener {

    public final LeadAcceptedFragment fragment;

    public LeadDialogDismissListener(LeadAcceptedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reads fragment.actionDialog at click time, so it closes whichever dialog the fragment
        // holds then.
        fragment.actionDialog.dismiss();
    }
}

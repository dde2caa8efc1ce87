/*
 * Click handler that closes the lead-accepted fragment's actionDialog. The field is read at click
 * time, so it must be set before any click.
 */
package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

public class LeadAcceptedDismissListener implements View.OnClickListener {
    public final LeadAcceptedFragment fragment;

    public LeadAcceptedDismissListener(LeadAcceptedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.actionDialog.dismiss();
    }
}

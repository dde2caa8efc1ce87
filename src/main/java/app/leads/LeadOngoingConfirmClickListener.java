package app.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.LeadOngoingFragment;
import com.app.nebby_user.modal.User;

/**
 * "Job Complete" dialog button handler: asks the server to complete the job of the bid whose id
 * was given at construction.
 */
public class LeadOngoingConfirmClickListener implements DialogInterface.OnClickListener {
    public final LeadOngoingFragment fragment;
    public final String leadId;

    public LeadOngoingConfirmClickListener(LeadOngoingFragment fr, String id) {
        this.fragment = fr;
        this.leadId = id;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Loading is shown before the call; clearing it is left to the presenter's result
        // handling.
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.presenter.completeJob(User.getUser().token, User.getUser().id, leadId);
    }
}

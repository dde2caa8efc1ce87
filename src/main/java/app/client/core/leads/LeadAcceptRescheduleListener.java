package app.client.core.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;

/**
 * "Yes" of the accept-reschedule prompt: accepts the new time for this bid, the same call the
 * ACCEPT notification action makes.
 */
public class LeadAcceptRescheduleListener implements DialogInterface.OnClickListener {
    public final LeadAcceptedFragment fragment;
    public final Bids bids;

    public LeadAcceptRescheduleListener(LeadAcceptedFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (User.getUser() == null) return;
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.reschedulePresenter.reschedule(User.getUser().token, User.getUser().id, bids.getBidId());
    }
}

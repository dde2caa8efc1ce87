/*
 * Marks an accepted lead's job complete on click. The loading layout is shown, then the bid
 * presenter's completeJob is called with the current user's token and id and the bid id given at
 * construction.
 */
package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.User;

/**
 * Click listener for job action button (Accepted Leads)
 * Requests job completion
 */
public class LeadJobActionListener implements View.OnClickListener {

    public final LeadAcceptedFragment fragment;
    public final String bidId;

    public LeadJobActionListener(LeadAcceptedFragment fragment, String bidId) {
        this.fragment = fragment;
        this.bidId = bidId;
    }

    @Override
    public void onClick(View view) {
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.bidSubmitPresenter.completeJob(User.getUser().token, User.getUser().id, bidId);
    }
}

/*
 * Dialog button handler that shows the lead fragment's loading layout and asks its bid presenter
 * to cancel one bid, sending the current user's token and id with that bid's id.
 */
package app.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;

public class BidCancelClickListener implements DialogInterface.OnClickListener {
    public final LeadAcceptedFragment fragment;
    public final Bids bids;

    public BidCancelClickListener(LeadAcceptedFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        // The which argument is ignored, so any dialog button wired to this listener cancels the
        // bid.
        fragment.bidSubmitPresenter.cancelBid(User.getCurrentUser().token, User.getCurrentUser().id, bids.getBidId());
    }
}

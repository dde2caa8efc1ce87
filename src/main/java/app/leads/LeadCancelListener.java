/*
 * Shows the fragment's loading view, then passes the current user's token and id with this bid's
 * id to the presenter. getCurrentUser is read twice and is expected to be non-null.
 */
package app.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.LeadOngoingFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;

/**
 * Positive-button handler of the new-leads cancel-bid dialog: cancels the tapped bid.
 */
public class LeadCancelListener
        implements DialogInterface.OnClickListener {

    public final LeadOngoingFragment fragment;
    public final Bids bids;

    public LeadCancelListener(LeadOngoingFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.presenter.cancelBid(User.getCurrentUser().token, User.getCurrentUser().id, bids.getBidId());
    }
}

/*
 * Dialog button handler for one bid. On any button it shows the fragment's loading layout, then
 * asks the fragment's bids controller to reschedule that bid for the stored user.
 */
package app.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;

public class AcceptBidListener implements DialogInterface.OnClickListener {

    public final BuyNowLeadAcceptedFragment fragment;
    public final Bids bids;

    public AcceptBidListener(BuyNowLeadAcceptedFragment fragment, Bids bids) {
        this.fragment = fragment;
        this.bids = bids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        // Needs a stored user; if User.getUser() returns null, this line throws.
        fragment.bidsController.reschedule(User.getUser().token, User.getUser().id, bids.getBidId());
    }
}

package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

/**
 * Forwards a tap to the owner's listener as a give-feedback click for this bid.
 */
public class BidCancelClickListener implements View.OnClickListener {
    public final BookingAcceptedAdapter owner;
    public final BidsCount bid;

    public BidCancelClickListener(BookingAcceptedAdapter owner, BidsCount bid) {
        this.owner = owner;
        this.bid = bid;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onGiveFeedbackClicked(bid);
    }
}

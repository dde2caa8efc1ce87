package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

/**
 * Forwards a tap to the owner's listener as a choose-another-provider click for this bid and its
 * booking.
 */
public class BidDetailClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final BidsCount bid;
    public final DataLst dataLst;

    public BidDetailClickListener(AcceptedBookingAdapter owner, BidsCount bid, DataLst dataLst) {
        this.owner = owner;
        this.bid = bid;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onChooseAnotherProviderClicked(bid, dataLst);
    }
}

/*
 * Click handler tied to one BidsCount object. On click it passes that same object to the owning
 * AcceptedBookingAdapter's listener through onBidCountViewed.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidsCountSelectListener implements View.OnClickListener {
    public final BidsCount bidsCount;
    public final AcceptedBookingAdapter owner;

    public BidsCountSelectListener(AcceptedBookingAdapter owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onBidCountViewed(this.bidsCount);
    }
}

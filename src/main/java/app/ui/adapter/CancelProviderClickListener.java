/*
 * Reports a click on an accepted booking's bid to the AcceptedBookingAdapter's listener through
 * onBidCountClicked. It carries the BidsCount captured at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class CancelProviderClickListener implements View.OnClickListener {

    public final AcceptedBookingAdapter owner;
    public final BidsCount bidsCount;

    public CancelProviderClickListener(AcceptedBookingAdapter owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onBidCountClicked(bidsCount);
    }
}

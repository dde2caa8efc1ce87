/*
 * Sends a cancel-options click on an accepted booking to the AcceptedBookingAdapter's listener. It
 * pairs the bound bid with a DataLst taken from the adapter's items.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class CancelOptionsClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final BidsCount bid;
    public final int position;

    public CancelOptionsClickListener(AcceptedBookingAdapter owner, BidsCount bid, int position) {
        this.owner = owner;
        this.bid = bid;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The DataLst is read from owner.items at click time, using the position stored at bind
        // time.
        owner.listener.onCancelRequestClicked(bid, owner.items.get(position).dataLst);
    }
}

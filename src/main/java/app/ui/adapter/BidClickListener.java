/*
 * Reports a tap as a cancel request to the accepted-booking adapter's listener. It passes the bid
 * captured at construction and the dataLst of the row at the stored position.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter adapter;
    public final BidsCount count;
    public final int position;

    public BidClickListener(AcceptedBookingAdapter adapter, BidsCount bidsCount, int position) {
        this.adapter = adapter;
        this.count = bidsCount;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AcceptedBookingAdapter adapter = this.adapter;
        // adapter.items is read at click time, so the lookup uses whatever the list holds at that
        // index when the tap happens.
        adapter.listener.onCancelRequestClicked(this.count, adapter.items.get(this.position).dataLst);
    }
}

/*
 * Click handler for a bid row that reports a charges-info tap to the listener held by the given
 * BookingAcceptedAdapter, reading that listener at click time rather than when the handler is
 * built.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidActionClickListener implements View.OnClickListener {
    public final BookingAcceptedAdapter host;
    public final BidsCount bidsCount;

    public BidActionClickListener(BookingAcceptedAdapter adapter, BidsCount bidsCount) {
        host = adapter;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View view) {
        // The local host shadows the field; both branches read the same adapter listener, so only
        // the event string depends on the bid.
        BidsAdapter.BidsActionListener host;
        String event;
        // A bid with inspection charges sends "inspection"; any other bid sends "bidnow".
        if (bidsCount.getInspctnChrgs()) {
            host = this.host.listener;
            event = "inspection";
        } else {
            host = this.host.listener;
            event = "bidnow";
        }
        host.onChargesInfoClicked(event, "customer");
    }
}

/*
 * Click handler for a bid row's accept button that checks, ignoring case, whether the button's
 * current text reads Accept, keeping only that row's view holder.
 */
package app.ui.adapter;

import android.view.View;

public class AcceptClickListener implements View.OnClickListener {
    public final CancelledBookingBidAdapter.BidGroupViewHolder holder;

    public AcceptClickListener(CancelledBookingBidAdapter bookingFragmentHolder, CancelledBookingBidAdapter.BidGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(holder.acceptButton.getText().toString().equalsIgnoreCase("Accept")) {
        }
    }
}

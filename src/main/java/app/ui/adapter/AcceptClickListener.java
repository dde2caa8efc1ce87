package app.ui.adapter;

import android.view.View;

/**
 * Acts on the row's accept button label. The fragment holder argument is not stored.
 */
public class AcceptClickListener implements View.OnClickListener {
    public final BidGroupAdapter2.BidGroupViewHolder holder;

    public AcceptClickListener(BidGroupAdapter2 bookingFragmentHolder, BidGroupAdapter2.BidGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "ACCEPT" also passes. Any other label does nothing.
        if(holder.acceptButton.getText().toString().equalsIgnoreCase("Accept")) {
        }
    }
}

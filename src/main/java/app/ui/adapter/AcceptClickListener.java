package app.ui.adapter;

import android.view.View;

/**
 * Acts on the row's accept button label. The fragment holder argument is not stored.
 */
public class AcceptClickListener implements View.OnClickListener {
    public final BookingFragmentHolder.ItemViewHolder holder;

    public AcceptClickListener(BookingFragmentHolder bookingFragmentHolder, BookingFragmentHolder.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "ACCEPT" also passes. Any other label does nothing.
        if(holder.acceptButton.getText().toString().equalsIgnoreCase("Accept")) {
        }
    }
}

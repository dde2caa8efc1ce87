/*
 * Acts as the Picasso callback for CancelledBookingBidAdapter's logo loads. It hides the holder's
 * progress bar when the request ends, on success and on error alike.
 */
package app.ui.adapter;

import android.view.View;
import com.squareup.picasso.Callback;

public class CancelledHideOnLoadCallback implements Callback {
    public final CancelledBookingBidAdapter.BidGroupViewHolder holder;

    public CancelledHideOnLoadCallback(CancelledBookingBidAdapter adapter, CancelledBookingBidAdapter.BidGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Picasso callback that hides a cancelled-booking bid row's progress bar once its image load ends,
 * whether it succeeds or fails.
 */
package app.ui.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

public class ImageHideListener implements Callback {


    public final CancelledBookingBidAdapter.BidGroupViewHolder holder;

    public ImageHideListener(CancelledBookingBidAdapter fragmentHolder, final CancelledBookingBidAdapter.BidGroupViewHolder holder) {
         this.holder = holder;
    }


    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Picasso load callback that hides a BidsCountAdapter row's progress bar once its image load
 * completes, on success or on failure.
 */
package app.ui.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

public class ImageHideCallback implements Callback {
    /**
     * The row whose spinner this callback hides; the adapter argument is not kept.
     */
    public final BidsCountAdapter.BookingViewHolder holder;

    public ImageHideCallback(BidsCountAdapter adapter, BidsCountAdapter.BookingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // The spinner is hidden once loading finishes, whatever the outcome.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

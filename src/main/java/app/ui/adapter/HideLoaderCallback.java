/*
 * Picasso callback that hides a bid row's progress bar once the image request finishes. It does so
 * on success and on failure alike, so the spinner never stays visible.
 */
package app.ui.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

public class HideLoaderCallback implements Callback {

    public final BidsCountHost.BidViewHolder holder;

    public HideLoaderCallback(BidsCountHost adapter, BidsCountHost.BidViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception exception) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

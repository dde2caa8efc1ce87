/*
 * Picasso callback holding a bid row's view holder. It sets the row's progress bar to GONE on
 * success and on error alike.
 */
package app.ui.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

public class HideProgressCallback implements Callback {

    public final BidsCountHost.BidViewHolder holder;

    public HideProgressCallback(BidsCountHost adapter, BidsCountHost.BidViewHolder holder) {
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

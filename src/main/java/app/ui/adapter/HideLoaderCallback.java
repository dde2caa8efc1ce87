package app.ui.adapter;

import android.view.View;

import d.n.a.e;

/**
 * Hides the row's progress bar when a load finishes.
 */
public class HideLoaderCallback implements e {

    public final BidGroupAdapter.BidViewHolder holder;

    public HideLoaderCallback(BidGroupAdapter adapter, BidGroupAdapter.BidViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // It is hidden on both success and error, so the loader never stays visible.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception exception) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

package app.ui.adapter;

import android.view.View;

import d.n.a.e;

/**
 * Hides the row's progress bar once an image load ends.
 */
public class HideProgressCallback implements e {

    public final BidGroupAdapter.BidViewHolder holder;

    public HideProgressCallback(BidGroupAdapter adapter, BidGroupAdapter.BidViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // This runs after both success and failure, so the loader never stays visible.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception exception) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

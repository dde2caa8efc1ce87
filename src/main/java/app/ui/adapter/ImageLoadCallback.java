package app.ui.adapter;

import android.view.View;

/**
 * Hides the row's progress bar once loading ends, whether it succeeded or failed.
 */
public class ImageLoadCallback implements d.n.a.e
{
    public final BidCountAdapter.BidCountHolder holder;


    public ImageLoadCallback(BidCountAdapter bidCountAdapter, BidCountAdapter.BidCountHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception error) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

/*
 * A Picasso callback that hides a BidsAdapter row's progress bar once its image load ends, on
 * success or failure; the adapter argument is ignored.
 */
package app.ui.adapter;

import android.view.View;
import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback
{
    public final BidsAdapter.BidViewHolder holder;


    public ImageLoadCallback(BidsAdapter bidCountAdapter, BidsAdapter.BidViewHolder holder) {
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

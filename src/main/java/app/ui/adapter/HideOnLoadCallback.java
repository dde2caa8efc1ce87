/*
 * A Picasso callback that hides the bid row's progress bar when the load ends, so a failed load
 * clears the spinner just as a successful one does.
 */
package app.ui.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

public class HideOnLoadCallback implements Callback {
    public final BidsCountHost.BidViewHolder holder;

    public HideOnLoadCallback(BidsCountHost adapter, BidsCountHost.BidViewHolder bidViewHolder) {
        holder = bidViewHolder;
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

package app.ui.adapter;

import android.view.View;

/**
 * Hides the row's spinner whether the image loaded or failed. The adapter argument is not stored.
 */
public class HideOnLoadCallback2 implements d.n.a.e {
    public final BookingFragmentHolder.ItemViewHolder holder;

    public HideOnLoadCallback2(BookingFragmentHolder adapter, BookingFragmentHolder.ItemViewHolder holder) {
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

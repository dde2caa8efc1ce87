/*
 * On click, reads the owner's item at the position fixed at construction and hands that item's
 * dataLst to the owner's listener.
 */
package app.ui.adapter;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final int position;

    public BannerClickListener(AcceptedBookingAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onDataLstSelected(this.owner.items.get(this.position).dataLst);
    }
}

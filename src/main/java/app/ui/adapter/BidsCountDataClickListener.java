/*
 * Click handler that reports a cancel request for one BidsCount, together with the dataLst of the
 * adapter's booking at the stored position. The list is read at click time, so that position must
 * still be valid then.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidsCountDataClickListener implements View.OnClickListener {
    public final BidsCountAdapter adapter;
    public final BidsCount bidsCount;
    public final int position;

    public BidsCountDataClickListener(BidsCountAdapter adapter, BidsCount bidsCount, int position) {
        this.adapter = adapter;
        this.bidsCount = bidsCount;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCancelRequestClicked( bidsCount,  adapter.bookings.get(position).dataLst);

    }
}

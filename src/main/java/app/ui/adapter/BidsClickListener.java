/*
 * Handles a tap on a bid's profile view. It reads the bid at the stored position from the stored
 * list and passes it, with its getLstExpYr and getLstExpMn values, to the adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

public class BidsClickListener implements View.OnClickListener {
    public final BidsAdapter adapter;
    public final List bids;
    public final int position;

    public BidsClickListener(BidsAdapter adapter, List bids, int position) {
        this.adapter = adapter;
        this.bids = bids;
        this.position = position;
    }



    @Override
    public void onClick(View view) {
        adapter.listener.onProviderProfileClicked((BidsCount) bids.get(position),((BidsCount) bids.get(position)).getLstExpYr(),((BidsCount) bids.get(position)).getLstExpMn());
    }
}

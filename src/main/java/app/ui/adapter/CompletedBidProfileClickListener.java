/*
 * Forwards a provider-profile click to the BidsAdapter's listener. It takes the BidsCount at the
 * captured position in the stored raw list and passes it to onProviderProfileClicked.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

public class CompletedBidProfileClickListener implements View.OnClickListener {
    public final BidsAdapter presenter;
    public final List bidsCounts;
    public final int position;

    public CompletedBidProfileClickListener(BidsAdapter bidsCountsAdapter, List list, int i) {
        this.presenter = bidsCountsAdapter;
        this.bidsCounts = list;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The element at position must be a BidsCount. Its getLstExpYr and getLstExpMn values are
        // passed alongside it.
        this.presenter.listener.onProviderProfileClicked((BidsCount) this.bidsCounts.get(this.position), ((BidsCount) this.bidsCounts.get(this.position)).getLstExpYr(), ((BidsCount) this.bidsCounts.get(this.position)).getLstExpMn());
    }
}

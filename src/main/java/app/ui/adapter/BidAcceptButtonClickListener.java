/*
 * Handles an accept-button click on a BidsCountHost row: it keeps the list and position from
 * construction and, on click, passes the entry at that position, cast to BidsCount, to the host
 * listener's onBidCountClicked.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

public class BidAcceptButtonClickListener implements View.OnClickListener {
    public final BidsCountHost owner;
    public final List bidsCounts;
    public final int position;

    public BidAcceptButtonClickListener(BidsCountHost owner, List bidsCounts, int position) {
        this.owner = owner;
        this.bidsCounts = bidsCounts;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onBidCountClicked((BidsCount) this.bidsCounts.get(this.position));
    }
}

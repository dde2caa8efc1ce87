/*
 * Handles an accept click in the bid popup by sending the BidsCount captured at construction to
 * BidsCountAdapter's listener through onBidCountClicked.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class BidAcceptPopupClickListener implements View.OnClickListener {
    public final BidsCountAdapter handler;
    public final BidsCount bidsCount;

    @Override
    public void onClick(View v) {
        handler.listener.onBidCountClicked(bidsCount);

    }

    public BidAcceptPopupClickListener(BidsCountAdapter handler, BidsCount bidsCount) {
        this.handler = handler;
        this.bidsCount = bidsCount;
    }
}

/*
 * Forwards a click on a bid's charges info to the adapter's bid listener, choosing the charge kind
 * from the bid held at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class HistoryChargesInfoClickListener implements View.OnClickListener {
    /**
     * bidListener is read from this adapter on each click, so it must be set before the view is
     * tapped.
     */
    public final FinderCompleteHistoryAdapter presenter;
    public final BidsCount bidsCount;

    public HistoryChargesInfoClickListener(FinderCompleteHistoryAdapter presenter, BidsCount bidsCount) {
        this.presenter = presenter;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View v) {
        // Bids with inspection charges send "inspection" and all others send "bidnow".
        // Both pass "yes".
        if (bidsCount.getInspctnChrgs())
        {
            presenter.bidListener.onHistoryChargesInfoClicked("inspection","yes");
        }
        else {
            presenter.bidListener.onHistoryChargesInfoClicked("bidnow","yes");
        }
    }
}

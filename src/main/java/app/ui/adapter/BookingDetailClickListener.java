/*
 * Click handler bound to one history row that, when tapped, passes the row's bid count and its
 * expiry year and month to the adapter's bid listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BookingDetailClickListener implements View.OnClickListener {

    public final FinderCompleteHistoryAdapter owner;
    public final BidsCount count;
    public final DataLst dataItem;

    public BookingDetailClickListener(FinderCompleteHistoryAdapter holder, BidsCount bidsCount, DataLst item) {
        this.owner = holder;
        this.count = bidsCount;
        this.dataItem = item;
    }

    @Override
    public void onClick(View v) {
            // Both expiry fields are parsed as integers, so a null or non-numeric value throws
            // before the listener is called.
            owner.bidListener.onProviderProfileClicked(count, Integer.parseInt(dataItem.getLstExpYr()), Integer.parseInt(dataItem.getLstExpMn()));

    }
}

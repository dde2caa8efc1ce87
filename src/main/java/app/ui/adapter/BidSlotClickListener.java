/*
 * On click, converts two string fields of a DataLst to integers and passes them with a BidsCount
 * to the bidListener of a FinderCompleteHistoryAdapter.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BidSlotClickListener implements View.OnClickListener {
    public final DataLst dataList;
    public final FinderCompleteHistoryAdapter handler;
    public final BidsCount bidsCount;

    @Override
    public void onClick(View v) {
        // Integer.parseInt throws NumberFormatException if either field is null or not a whole
        // number, so both must hold digits.
        handler.bidListener.onProviderProfileClicked(bidsCount, Integer.parseInt(dataList.getLstExpYr()),
                Integer.parseInt(dataList.getLstExpMn()));

    }

    public BidSlotClickListener(FinderCompleteHistoryAdapter handler, BidsCount bidsCount, DataLst dataList) {
        this.handler = handler;
        this.bidsCount = bidsCount;
        this.dataList = dataList;
    }
}

/*
 * Click handler for a BidsCountAdapter row that opens the provider profile with the bid and its
 * last-experience year and month.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BidCountValueTapListener implements View.OnClickListener {
    public final BidsCountAdapter host;
    public final BidsCount bidsCount;
    public final DataLst dataLst;

    public BidCountValueTapListener(BidsCountAdapter adapter, BidsCount bidsCount, DataLst dataLst) {
        this.host = adapter;
        this.bidsCount = bidsCount;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        // Integer.valueOf parses just as parseInt does and then boxes the result; both values must
        // be numeric text or the call throws.
        host.listener.onProviderProfileClicked(bidsCount, Integer.valueOf(dataLst.getLstExpYr()), Integer.valueOf(dataLst.getLstExpMn()));
    }
}

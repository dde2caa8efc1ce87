/*
 * Click handler for a BookingAcceptedAdapter row that opens the provider profile, passing the bid
 * and the last-experience year and month parsed to ints.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BidCountTapListener implements View.OnClickListener {
    public final BookingAcceptedAdapter host;
    public final BidsCount bidsCount;
    public final DataLst dataLst;

    public BidCountTapListener(BookingAcceptedAdapter adapter, BidsCount bidsCount, DataLst dataLst) {
        this.host = adapter;
        this.bidsCount = bidsCount;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        // Both strings must be decimal integers; text such as "3 yrs" makes parseInt throw before
        // the listener is called.
        host.listener.onProviderProfileClicked(bidsCount, Integer.parseInt(dataLst.getLstExpYr()), Integer.parseInt(dataLst.getLstExpMn()));
    }
}

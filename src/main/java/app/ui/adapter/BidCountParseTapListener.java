/*
 * Click handler for an AcceptedBookingAdapter row that opens the provider profile, passing the bid
 * and the last-experience year and month parsed to ints.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BidCountParseTapListener implements View.OnClickListener {
    public final AcceptedBookingAdapter host;
    public final BidsCount bidsCount;
    public final DataLst dataLst;

    public BidCountParseTapListener(AcceptedBookingAdapter adapter, BidsCount bidsCount, DataLst dataLst) {
        this.host = adapter;
        this.bidsCount = bidsCount;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        // Integer.parseInt throws NumberFormatException when either string is null, empty or
        // non-numeric; for example, "2" and "6" become 2 and 6.
        host.listener.onProviderProfileClicked(bidsCount, Integer.parseInt(dataLst.getLstExpYr()), Integer.parseInt(dataLst.getLstExpMn()));
    }
}

/*
 * Click handler that opens a provider profile through the AcceptedBookingAdapter's listener. It
 * passes the BidsCount and the DataLst's getLstExpYr and getLstExpMn strings parsed as ints.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class DataLstClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final BidsCount bidsCount;
    public final DataLst dataLst;

    public DataLstClickListener(AcceptedBookingAdapter owner, BidsCount bidsCount, DataLst dataLst) {
        this.owner = owner;
        this.bidsCount = bidsCount;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View v) {
        // Parsing runs on every click; "3" and "6" pass 3 and 6, while a null or non-numeric
        // string throws NumberFormatException.
        owner.listener.onProviderProfileClicked( bidsCount,
                        Integer.parseInt(dataLst.getLstExpYr()),
                        Integer.parseInt(dataLst.getLstExpMn())
                );
    }
}

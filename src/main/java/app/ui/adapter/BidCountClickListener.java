/*
 * Opens a provider's profile when a bid item is tapped, passing the bid and the experience years
 * and months parsed from the list data to the adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;

public class BidCountClickListener implements View.OnClickListener {
    public final DataLst dataList;
    public final BidsCount bidsCount;
    public final BookingAcceptedAdapter controller;

    @Override
    public void onClick(View view) {
        // Both experience strings must hold plain integers; Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, so the click then never
        // reaches the listener.
        this.controller.listener.onProviderProfileClicked(this.bidsCount, Integer.parseInt(this.dataList.getLstExpYr()), Integer.parseInt(this.dataList.getLstExpMn()));
    }

    public BidCountClickListener(BookingAcceptedAdapter controller, BidsCount bidsCount, DataLst dataLst) {
        this.controller = controller;
        this.bidsCount = bidsCount;
        this.dataList = dataLst;
    }
}

/*
 * Click handler that forwards its single DataLst to the listener of the BidsCountAdapter it was
 * built with, through onInfoRequested.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class OngoingBookingDetailsClickListener implements View.OnClickListener {
    public final BidsCountAdapter owner;
    public final DataLst dataLst;

    public OngoingBookingDetailsClickListener(BidsCountAdapter bidsCountAdapter, DataLst dataLst1) {
        this.owner = bidsCountAdapter;
        this.dataLst = dataLst1;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onInfoRequested(this.dataLst);
    }
}

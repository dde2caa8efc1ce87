/*
 * On each click, calls the static BookingAcceptedFragment.showCancelRequestDialog with the
 * fragment, bid and booking entry captured by the constructor. The values never change after
 * construction, so one listener always acts on the same bid.
 */
package app.booking.dialog;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class ConfirmCancelListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;
    public final BidsCount bidsCount;
    public final DataLst dataLst;

    @Override
    public void onClick(View view) {
        BookingAcceptedFragment.showCancelRequestDialog(fragment, bidsCount, dataLst);
    }

    public ConfirmCancelListener(BookingAcceptedFragment bookingAcceptedFragment, BidsCount bidsCount, DataLst dataLst) {
        this.fragment = bookingAcceptedFragment;
        this.bidsCount = bidsCount;
        this.dataLst = dataLst;
    }
}

/*
 * Click handler that passes the stored booking entry to the fragment's showRelistConfirm on each
 * click. The entry is fixed at construction, so one listener always acts on the same entry.
 */
package app.booking.dialog;

import android.view.View;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class ShowDetailsListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;
    public final DataLst dataLst;

    @Override
    public void onClick(View view) {
        fragment.showRelistConfirm(dataLst);
    }

    public ShowDetailsListener(BookingAcceptedFragment bookingAcceptedFragment, DataLst dataLst) {
        this.fragment = bookingAcceptedFragment;
        this.dataLst = dataLst;
    }
}

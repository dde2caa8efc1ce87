/*
 * Relays a view-details click on a booking row to the BookingAcceptedAdapter's listener. It passes
 * the DataLst captured when this listener was created.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class CompletedBookingDetailsClickListener implements View.OnClickListener {

    public final BookingAcceptedAdapter owner;
    public final DataLst lst;

    public CompletedBookingDetailsClickListener(BookingAcceptedAdapter owner, DataLst lst) {
        this.owner = owner;
        this.lst = lst;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onViewDetailsClicked(lst);
    }
}

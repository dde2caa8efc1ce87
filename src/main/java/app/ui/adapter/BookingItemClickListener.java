/*
 * Hands one booking record, fixed when the listener is built, to the adapter's listener as a
 * view-details request, so each bound row needs its own instance.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class BookingItemClickListener implements View.OnClickListener {
    public final BookingHistoryAdapter adapter;
    public final DataLst dataLst;

    public BookingItemClickListener(BookingHistoryAdapter bookingHistoryAdapter, DataLst dataLst) {
        adapter = bookingHistoryAdapter;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onViewDetailsClicked(dataLst);
    }
}

package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

/**
 * Reports a tap as an info request for the DataLst captured when this listener was made.
 */
public class DataLstActionClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter adapter;
    public final DataLst item;

    public DataLstActionClickListener(AcceptedBookingAdapter adapter, DataLst dataLst) {
        this.adapter = adapter;
        this.item = dataLst;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onInfoRequested(item);
    }
}

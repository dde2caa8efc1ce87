/*
 * Click handler bound to one DataLst item at construction; on click it forwards that same item to
 * the owner's listener to request its booking details.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class DataItemClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final DataLst dataItem;

    public DataItemClickListener(AcceptedBookingAdapter owner, DataLst dataItem) {
        this.owner = owner;
        this.dataItem = dataItem;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onBookingDetailsRequested(this.dataItem);
    }
}

/*
 * Forwards a click on a booking row to the owning AcceptedBookingAdapter's listener. It passes
 * along the DataLst item captured when this click listener was built.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class RescheduleSheetClickListener implements View.OnClickListener {
    public final DataLst item;
    public final AcceptedBookingAdapter owner;


    public RescheduleSheetClickListener(AcceptedBookingAdapter owner, DataLst item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onDataLstSelected(item);
    }
}

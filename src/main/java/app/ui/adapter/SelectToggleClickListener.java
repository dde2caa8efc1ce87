/*
 * Tap handler that flips the selection of one row in BookingOngoingAdapter. It does this by
 * replacing the item at its stored position with a new SrvcSeekDataModal.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;

public class SelectToggleClickListener implements View.OnClickListener {

    public final BookingOngoingAdapter parent;
    public final int position;
    public final DataLst dataLst;

    public SelectToggleClickListener(BookingOngoingAdapter parent, int position,  DataLst dataLst) {

        this.parent = parent;
        this.position = position;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        // expanded records the state before the flip. For example, a selected row sets it to true
        // and is replaced by an unselected copy. Only dataLst and the flipped flag carry over, and
        // notifyDataSetChanged rebinds every row.
        parent.expanded = parent.items.get(position).isSelected();
        SrvcSeekDataModal dataModal;
        // Replace the item with a copy whose selection state is toggled
        if (parent.expanded) {
            dataModal = new SrvcSeekDataModal();
            dataModal.setSelected(false);
            dataModal.dataLst = dataLst;

            parent.items.set(position, dataModal);
        } else {
            dataModal = new SrvcSeekDataModal();
            dataModal.setSelected(true);
            dataModal.dataLst = dataLst;

            parent.items.set(position, dataModal);
        }
        parent.notifyDataSetChanged();
    }
}

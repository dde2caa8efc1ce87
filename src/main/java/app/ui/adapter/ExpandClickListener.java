/*
 * Toggles one booking row of the owning adapter between open and closed. It reads the row's
 * selected flag, notifies the listener, and replaces the item with a new model that carries the
 * opposite flag and the same booking data.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;

public class ExpandClickListener implements View.OnClickListener {
    public final BookingAcceptedAdapter owner;
    public final int position;
    public final DataLst dataLst;

    public ExpandClickListener(BookingAcceptedAdapter owner, int position, DataLst dataLst) {
        this.owner = owner;
        this.position = position;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View view) {
        // The flag is read before the item is replaced, so it holds the state from before this
        // tap.
        this.owner.bidsExpanded = this.owner.items.get(this.position).isSelected();
        this.owner.listener.onBidsDropdownClicked(this.position);
        if (this.owner.bidsExpanded) {
            SrvcSeekDataModal item = new SrvcSeekDataModal();
            item.setSelected(false);
            item.dataLst = this.dataLst;
            this.owner.items.set(this.position, item);
        } else {
            SrvcSeekDataModal item2 = new SrvcSeekDataModal();
            item2.setSelected(true);
            item2.dataLst = this.dataLst;
            this.owner.items.set(this.position, item2);
        }
        // notifyDataSetChanged rebinds every row, not only the one that was toggled.
        this.owner.notifyDataSetChanged();
    }
}

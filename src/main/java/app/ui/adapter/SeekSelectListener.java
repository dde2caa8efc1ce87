/*
 * A click handler that toggles the selected flag of one entry in BidsCountAdapter's bookings list.
 * It reports the position to the adapter's listener through onBidsDropdownClicked and then
 * onItemRemoved, saving the old flag in expanded between those two calls. It then replaces the
 * entry with a new SrvcSeekDataModal carrying the captured dataLst and the inverted flag.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;

public class SeekSelectListener implements View.OnClickListener {
    public final BidsCountAdapter adapter;
    public final int position;
    public final DataLst dataLst;

    public SeekSelectListener(BidsCountAdapter adapter, int position, DataLst dataLst) {
        this.adapter = adapter;
        this.position = position;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onBidsDropdownClicked(position);

        adapter.expanded = adapter.bookings.get(position).isSelected();

        adapter.listener.onItemRemoved(position);

        // replace the entry with a copy whose selection is toggled
        if (adapter.expanded) {
            SrvcSeekDataModal srvcSeekDataModal = new SrvcSeekDataModal();
            srvcSeekDataModal.setSelected(false);
            srvcSeekDataModal.dataLst = dataLst;
            adapter.bookings.set(position, srvcSeekDataModal);
        } else {
            SrvcSeekDataModal srvcSeekDataModal = new SrvcSeekDataModal();
            srvcSeekDataModal.setSelected(true);
            srvcSeekDataModal.dataLst = dataLst;
            adapter.bookings.set(position, srvcSeekDataModal);
        }

        // notifyDataSetChanged rebinds every row, so the toggled entry is redrawn with its new
        // state.
        adapter.notifyDataSetChanged();
    }
}

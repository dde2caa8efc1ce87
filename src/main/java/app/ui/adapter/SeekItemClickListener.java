/*
 * A click handler that flips the selected flag of one entry in FinderCompleteHistoryAdapter's
 * items list. It saves the old flag in the adapter's showBids field and reports the clicked
 * position to bidListener. It then swaps in a new SrvcSeekDataModal that holds the captured
 * dataLst and the opposite flag, and redraws the whole list.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.SrvcSeekDataModal;

/**
 * Toggles one entry of FinderCompleteHistoryAdapter. Unlike SeekSelectListener it does not report
 * the click before the selection change.
 */
public class SeekItemClickListener implements View.OnClickListener {
    public final FinderCompleteHistoryAdapter adapter;
    public final int position;
    public final DataLst dataLst;

    public SeekItemClickListener(FinderCompleteHistoryAdapter adapter, int position, DataLst dataLst) {
        this.adapter = adapter;
        this.position = position;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View v) {

        // The position is fixed when the listener is built, so items must still have an entry
        // there, or get throws IndexOutOfBoundsException.
        adapter.showBids = adapter.items.get(position).isSelected();

        adapter.bidListener.onBidsDropdownClicked(position);

        // replace the entry with a copy whose selection is toggled
        if (adapter.showBids) {
            // Only the selection flag and dataLst are set on the new object that replaces the
            // entry.
            SrvcSeekDataModal srvcSeekDataModal = new SrvcSeekDataModal();
            srvcSeekDataModal.setSelected(false);
            srvcSeekDataModal.dataLst = dataLst;
            adapter.items.set(position, srvcSeekDataModal);
        } else {
            SrvcSeekDataModal srvcSeekDataModal = new SrvcSeekDataModal();
            srvcSeekDataModal.setSelected(true);
            srvcSeekDataModal.dataLst = dataLst;
            adapter.items.set(position, srvcSeekDataModal);
        }

        adapter.notifyDataSetChanged();
    }
}

package app.ui.adapter;

import com.app.nebby_user.modal.DataLst;

/**
 * Callback that receives the DataLst of the item the user selected.
 */
public interface BidSelectListener {
    void onItemSelected(DataLst dataLst);
}

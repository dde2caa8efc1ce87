package app.ui.adapter;

import com.app.nebby_user.modal.DataLst;

/**
 * Callback that receives the DataLst of the item whose View details the user tapped.
 */
public interface BidSelectListener {
    void onViewDetailsClicked(DataLst dataLst);
}

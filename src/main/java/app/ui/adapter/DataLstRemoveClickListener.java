package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

/**
 * Reports a tap as a view-details click for the item captured when the row was bound.
 */
public class DataLstRemoveClickListener implements View.OnClickListener {
    public final FinderCompleteHistoryAdapter adapter;
    public final DataLst item;

    public DataLstRemoveClickListener(FinderCompleteHistoryAdapter adapter, DataLst item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.bidListener.onViewDetailsClicked(item);
    }
}

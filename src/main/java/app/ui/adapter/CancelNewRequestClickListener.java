/*
 * Forwards a click on a new request's cancel control to the owning BidsCountAdapter's listener. It
 * passes the DataLst and the position that were captured when this listener was built.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class CancelNewRequestClickListener implements View.OnClickListener {
    public final BidsCountAdapter owner;
    public final DataLst dataLst;
    public final int position;

    public CancelNewRequestClickListener(BidsCountAdapter owner, DataLst dataLst, int position) {
        this.owner = owner;
        this.dataLst = dataLst;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onCancelNewRequestClicked(dataLst, position);
    }
}

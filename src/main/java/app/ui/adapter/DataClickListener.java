/*
 * Handles a click by passing its stored DataLst item and position to the owning BidsCountAdapter's
 * listener as a request to cancel a new request.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class DataClickListener implements View.OnClickListener {

    public final BidsCountAdapter owner;
    public final DataLst item;
    public final int position;

    public DataClickListener(BidsCountAdapter owner, DataLst item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        owner.listener.onCancelNewRequestClicked(item, position);
    }
}

/*
 * Passes a convert-to-buy-now click to the BidsCountAdapter's listener. It sends the DataLst
 * captured when this listener was created.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.DataLst;

public class ConvertToBuyNowClickListener implements View.OnClickListener {
    public final BidsCountAdapter adapter;
    public final DataLst dataLst;

    public ConvertToBuyNowClickListener(BidsCountAdapter adapter, DataLst dataLst) {
        this.adapter = adapter;
        this.dataLst = dataLst;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onConvertToBuyNowClicked(dataLst);
    }
}

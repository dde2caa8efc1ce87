/*
 * On click, takes the element at the stored position of the given list, casts it to BidsCount and
 * passes it to the owner's listener to request a payment sheet.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

import java.util.List;

public class BidCountDetailListener implements View.OnClickListener {
    public final BidsCountHost owner;
    public final List bidCounts;
    public final int position;

    public BidCountDetailListener(BidsCountHost owner, List list, int i) {
        this.owner = owner;
        this.bidCounts = list;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The list is untyped, so an element that is not a BidsCount throws ClassCastException
        // here.
        this.owner.listener.onPaymentSheetRequested((BidsCount) this.bidCounts.get(this.position));
    }
}

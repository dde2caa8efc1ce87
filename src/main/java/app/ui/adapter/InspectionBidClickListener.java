/*
 * Reports a charges-info tap to the host's listener, sending "inspection" when the bid has
 * inspection charges and "bidnow" otherwise, with "yes" as the second argument.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class InspectionBidClickListener implements View.OnClickListener {
    public final BidsCountHost owner;
    public final BidsCount bid;

    public InspectionBidClickListener(BidsCountHost owner, BidsCount bid) {
        this.owner = owner;
        this.bid = bid;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onBidChargesInfoClicked(bid.getInspctnChrgs() ? "inspection" : "bidnow", "yes");
    }
}

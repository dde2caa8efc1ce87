/*
 * Handles a click on an accepted booking's charges info: it asks AcceptedBookingAdapter's listener
 * to explain "inspection" charges when the bid has inspection charges, otherwise "bidnow" charges,
 * in both cases for "customer".
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;

public class AcceptedChargesInfoClickListener implements View.OnClickListener {
    public final AcceptedBookingAdapter owner;
    public final BidsCount bidCount;

    @Override
    public void onClick(View v) {
        if (bidCount.getInspctnChrgs())
            owner.listener.onChargesInfoClicked("inspection", "customer");
        else owner.listener.onChargesInfoClicked("bidnow", "customer");
    }

    public AcceptedChargesInfoClickListener(AcceptedBookingAdapter owner, BidsCount bidCount) {
        this.owner = owner;
        this.bidCount = bidCount;
    }
}

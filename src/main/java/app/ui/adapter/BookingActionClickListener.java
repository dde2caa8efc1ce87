/*
 * Click handler for a bid row that asks the owner's listener to show a charges dialog, choosing
 * the dialog kind from the bid's inspection-charges flag.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class BookingActionClickListener implements View.OnClickListener {
    public final CancelledBookingBidAdapter owner;
    public final BidsCount bidCount;

    public BookingActionClickListener(CancelledBookingBidAdapter owner, BidsCount bidCount) {
        this.owner = owner;
        this.bidCount = bidCount;
    }

    @Override
    public void onClick(View v) {
        // A true flag requests the inspection dialog and false the bid-now one, both passing yes;
        // the listener must be a BookingCancelledFragment or the cast throws.
        if (this.bidCount.getInspctnChrgs()) {
            ((BookingCancelledFragment) this.owner.listener).showChargesDialog("inspection", "yes");
        } else {
            ((BookingCancelledFragment) this.owner.listener).showChargesDialog("bidnow", "yes");
        }
    }
}

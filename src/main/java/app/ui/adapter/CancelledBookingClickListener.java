/*
 * Click handler for a BookingOngoingAdapter row. It casts that adapter's listener to
 * BookingCancelledFragment and asks it to show the cancel dialog. Nothing happens when the stored
 * BidsCount is null, and a listener of any other type makes the cast throw.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class CancelledBookingClickListener implements View.OnClickListener {
    public final BookingOngoingAdapter owner;
    public final BidsCount bidsCount;

    public CancelledBookingClickListener(BookingOngoingAdapter owner, BidsCount bidsCount) {
        this.owner = owner;
        this.bidsCount = bidsCount;
    }

    @Override
    public void onClick(View v) {

        BookingCancelledFragment fragment = (BookingCancelledFragment) owner.listener;
        if (bidsCount != null) {
            String userId = User.getUser().id;
            fragment.showCancelDialog();
        }
    }
}

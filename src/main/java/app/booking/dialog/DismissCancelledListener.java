/*
 * Click handler that dismisses the dialog handed to its constructor; the cancelled-bookings
 * fragment argument is dropped and never used.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class DismissCancelledListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissCancelledListener(BookingCancelledFragment bookingCancelledFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Click handler that dismisses the dialog it was built with; the cancelled-bookings fragment
 * passed to the constructor is not kept.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class CloseCancelledDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseCancelledDialogListener(BookingCancelledFragment bookingCancelledFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

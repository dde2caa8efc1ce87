/*
 * Click handler that dismisses the dialog passed in, with no check that it is showing; the
 * accepted-bookings fragment argument is unused.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseDialogListener(BookingAcceptedFragment bookingAcceptedFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

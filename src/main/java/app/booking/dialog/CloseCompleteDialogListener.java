/*
 * Click handler that dismisses the given dialog on every click; the completed-bookings fragment
 * given to the constructor is ignored.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCompleteFragment;

public class CloseCompleteDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseCompleteDialogListener(BookingCompleteFragment bookingCompleteFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

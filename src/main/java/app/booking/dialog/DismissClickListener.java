/*
 * Click handler that dismisses the dialog given at construction; the ongoing-bookings fragment
 * argument is not stored or used.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(BookingOngoingFragment bookingOngoingFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

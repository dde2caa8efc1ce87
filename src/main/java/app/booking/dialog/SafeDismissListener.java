/*
 * On click, dismisses the stored dialog if it is non-null and showing, and leaves it alone
 * otherwise; the accepted-bookings fragment argument is unused.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class SafeDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public SafeDismissListener(BookingAcceptedFragment bookingAcceptedFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Click handler that dismisses the given dialog only when it is non-null and showing, so a click
 * on a null or already hidden dialog does nothing; the fragment argument is not stored.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class SafeDismissCancelledListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public SafeDismissCancelledListener(BookingCancelledFragment bookingCancelledFragment, Dialog dialog) {
        this.dialog = dialog;
    }
}

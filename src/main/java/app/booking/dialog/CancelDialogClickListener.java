/*
 * Holds the ongoing-bookings fragment and reads its cancelDialog only at click time, so a dialog
 * created after this listener was built is still the one closed.
 */
package app.booking.dialog;

import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;

/**
 * Close icon of the cancel-request dialog: dismisses the fragment's cancelDialog.
 */
public class CancelDialogClickListener implements View.OnClickListener {
    public final BookingOngoingFragment fragment;

    public CancelDialogClickListener(BookingOngoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no dialog created yet, a tap does nothing.
        if (fragment.cancelDialog != null) {
            fragment.cancelDialog.dismiss();
        }
    }
}

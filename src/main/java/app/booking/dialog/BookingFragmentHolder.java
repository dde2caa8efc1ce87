/*
 * Click handler for the fragment's cancel dialog: it dismisses cancelDialog only when the field is
 * set and the dialog is showing, so any other click does nothing.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;

/**
 * Dismisses the cancel dialog of the fragment.
 */
public class BookingFragmentHolder implements View.OnClickListener {
    public final BookingOngoingFragment fragment;
    public BookingFragmentHolder(BookingOngoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = fragment.cancelDialog;
        if (dialog != null && dialog.isShowing()) {
            fragment.cancelDialog.dismiss();
        }
    }
}

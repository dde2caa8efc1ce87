/*
 * Click handler that dismisses the fragment's cancelDialog only when that field is set and the
 * dialog is showing. It reads the field at click time, so a dialog assigned after construction is
 * still covered.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class FragmentDismissListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;

    @Override
    public void onClick(View view) {
        Dialog dialog = this.fragment.cancelDialog;
        if (dialog != null && dialog.isShowing()) {
            this.fragment.cancelDialog.dismiss();
        }
    }

    public FragmentDismissListener(BookingAcceptedFragment bookingAcceptedFragment) {
        this.fragment = bookingAcceptedFragment;
    }
}

/*
 * Click listener tied to the one Dialog passed in at construction, and each click dismisses that
 * dialog.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

/**
 * OK button of the fixed-charges explanation: closes that dialog.
 */
public class ChargesOkListener implements View.OnClickListener {
    public final BookingCancelledFragment fragment;
    /**
     * The dialog this listener closes stays fixed for the listener's lifetime.
     */
    public final Dialog dialog;

    public ChargesOkListener(BookingCancelledFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

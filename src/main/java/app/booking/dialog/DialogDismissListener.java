/*
 * Dialog button handler that dismisses whichever dialog raised the click, whatever the button
 * index; the constructor ignores its fragment argument.
 */
package app.booking.dialog;

import android.content.DialogInterface;

import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;

/**
 * To dismiss the Dialog
 */

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(BookingOngoingFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

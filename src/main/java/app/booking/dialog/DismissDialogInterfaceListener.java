/*
 * Button handler for a DialogInterface dialog that dismisses whichever dialog reports the click;
 * the button index and the fragment argument are both ignored.
 */
package app.booking.dialog;

import android.content.DialogInterface;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class DismissDialogInterfaceListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public DismissDialogInterfaceListener(BookingAcceptedFragment bookingAcceptedFragment) {
    }
}

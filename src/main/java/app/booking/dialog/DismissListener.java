/*
 * Click handler that dismisses the fragment's reasonDialog, read when clicked rather than at
 * construction, so it acts on whatever dialog that field then holds.
 */
package app.booking.dialog;

import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class DismissListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.reasonDialog.dismiss();
    }

    public DismissListener(BookingAcceptedFragment bookingAcceptedFragment) {
        this.fragment = bookingAcceptedFragment;
    }
}

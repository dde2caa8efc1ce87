package app.booking.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;

public class ShowLoadingListener implements DialogInterface.OnClickListener {
    public final BookingCancelledFragment fragment;

    public ShowLoadingListener(BookingCancelledFragment bookingCancelledFragment) {
        this.fragment = bookingCancelledFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This only shows the loading layout and does not dismiss the dialog.
        fragment.layoutLoading.setVisibility(View.VISIBLE);
    }
}

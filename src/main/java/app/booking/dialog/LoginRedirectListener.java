/*
 * Click handler that sends the user from the accepted-bookings fragment to LoginActivity and
 * finishes the hosting activity.
 */
package app.booking.dialog;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.app.nebby_user.user.Login.LoginActivity;

public class LoginRedirectListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;

    public LoginRedirectListener(BookingAcceptedFragment bookingAcceptedFragment) {
        this.fragment = bookingAcceptedFragment;
    }

    @Override
    public void onClick(View view) {
        // A detached fragment has no activity to start from or finish, so the click then does
        // nothing.
        if (fragment.isAdded()) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            // Clearing the task and starting a new one leaves LoginActivity as the only screen, so
            // Back cannot return to the booking screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }
}

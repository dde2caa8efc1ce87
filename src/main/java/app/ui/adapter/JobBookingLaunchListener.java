/*
 * Click handler for a booking row that opens JobBookingActivity, carrying the row's DataLst as a
 * JSON string under the "bids" extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.nebby_user.JobBookingActivity;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;
import com.google.gson.Gson;

import java.util.Objects;

public class JobBookingLaunchListener implements View.OnClickListener {
    public final BookingOngoingAdapter owner;
    public final DataLst dataLst;

    public JobBookingLaunchListener(BookingOngoingAdapter owner, DataLst data) {
        this.owner = owner;
        this.dataLst = data;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time, so it reflects whatever the adapter
        // currently holds.
        CancelledBookingBidAdapter.BidGroupListener host = owner.listener;
        DataLst lst = dataLst;
        // The cast throws ClassCastException unless the listener is a BookingCancelledFragment;
        // the fragment then supplies both the activity context and startActivity.
        Fragment fragment = (BookingCancelledFragment) host;
        Objects.requireNonNull(fragment);
        // A null row does nothing; otherwise Gson serializes every field of the row into the
        // intent extra.
        if (lst != null) {
            Intent intent = new Intent(fragment.getActivity(), JobBookingActivity.class);
            Gson gson = new Gson();
            String serialization = gson.toJson(lst);
            intent.putExtra("bids", serialization);
            fragment.startActivity(intent);
        }
    }
}

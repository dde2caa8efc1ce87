/*
 * Handles the reply to a request for cancellation reasons on the ongoing-bookings screen. The
 * constructor takes the fragment, a layout that is hidden as soon as any reply or failure arrives,
 * and the list view to fill. On a good reply it builds a ReasonsAdapter, stores it in the
 * fragment's actionListener field and attaches it to the list with a vertical LinearLayoutManager.
 * Every other outcome ends in the same failure toast. Toasts and list setup run only while the
 * fragment is added, because requireContext and requireActivity throw when it is not.
 */
package app.booking.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;

import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelReasonsCallback implements Callback<CancelReasonModal> {
    public final BookingOngoingFragment fragment;
    public final RelativeLayout layout;
    public final RecyclerView recyclerView;

    @Override
    public void onFailure(Call<CancelReasonModal> call, Throwable t) {
        // A network failure hides the layout and shows the failure toast.
        this.layout.setVisibility(View.GONE);
        if (this.fragment.isAdded()) {
            AppUtils.showToast(this.fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
        this.layout.setVisibility(View.GONE);
        // All five checks must pass: a body, code 200, a data object, a reasons list, and at least
        // one entry. An empty list counts as a failure.
        if (response.body() != null && response.body().getResponseCode() == 200 && response.body().getData() != null && (response.body().getData().getReasons() != null && !response.body().getData().getReasons().isEmpty())) {
            if (this.fragment.isAdded()) {
                BookingOngoingFragment bookingOngoingFragment = this.fragment;
                bookingOngoingFragment.actionListener = new ReasonsAdapter(bookingOngoingFragment.requireContext(), response.body().getData().getReasons());
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireActivity()));
                this.recyclerView.setAdapter(this.fragment.actionListener);
            }
        } else if (this.fragment.isAdded()) {
            AppUtils.showToast(this.fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    public CancelReasonsCallback(BookingOngoingFragment bookingOngoingFragment, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.fragment = bookingOngoingFragment;
        this.layout = relativeLayout;
        this.recyclerView = recyclerView;
    }
}

/*
 * Receives the cancellation-reason list for the accepted-bookings screen and turns it into a
 * selectable list. It hides the fragment's loaderLayout on every outcome first. If the reply
 * passes the checks, it builds a ReasonsAdapter, keeps it in the fragment's reasonAdapter field
 * and attaches it to the given RecyclerView with a LinearLayoutManager. SubmitCancelListener later
 * copies the chosen reason out of that stored adapter.
 */
package app.booking.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;

import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReasonsLoadCallback implements Callback<CancelReasonModal> {
    public final BookingAcceptedFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onFailure(Call<CancelReasonModal> call, Throwable t) {
        // A failure hides the loader and shows a failure toast.
        this.fragment.loaderLayout.setVisibility(View.GONE);
        // The loader is hidden before the isAdded check, so it is hidden even after the fragment
        // detaches.
        if (this.fragment.isAdded()) {
            AppUtils.showToast(this.fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
        this.fragment.loaderLayout.setVisibility(View.GONE);
        // The list is filled only for a non-null body with code 200 and a non-empty reasons list;
        // otherwise a failure toast is shown. Nothing is done once the fragment is detached.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (response.body() != null && response.body().getResponseCode() == 200 && response.body().getData() != null && (response.body().getData().getReasons() != null && !response.body().getData().getReasons().isEmpty())) {
            BookingAcceptedFragment bookingAcceptedFragment = this.fragment;
            bookingAcceptedFragment.reasonAdapter = new ReasonsAdapter(bookingAcceptedFragment.requireContext(), response.body().getData().getReasons());
            // A new layout manager is set on each success, replacing any earlier one on this list.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireActivity()));
            this.recyclerView.setAdapter(this.fragment.reasonAdapter);
        } else {
            AppUtils.showToast(this.fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    public ReasonsLoadCallback(BookingAcceptedFragment bookingAcceptedFragment, RecyclerView recyclerView) {
        this.fragment = bookingAcceptedFragment;
        this.recyclerView = recyclerView;
    }
}

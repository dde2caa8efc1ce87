package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.dialog.ReasonsAdapter;
import app.cart.AppUtils;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for loading cancellation reasons from API
 */
public class LeadCancelReasonsLoader implements Callback<CancelReasonModal> {

    public final LeadAcceptedFragment fragment;
    public final RecyclerView reasonsView;

    public LeadCancelReasonsLoader(LeadAcceptedFragment fragment, RecyclerView reasonsView) {
        this.fragment = fragment;
        this.reasonsView = reasonsView;
    }

    @Override
    public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
        // Hidden before the checks so the loader clears on every response.
        fragment.dialogLoader.setVisibility(View.GONE);

        // Needs a non-null response.body(), code 200 and at least one reason; an empty list shows the
        // toast.
        if (response.body() != null && response.body().getResponseCode() == 200
                && response.body().getData() != null
                && (response.body().getData().getReasons() != null && !response.body().getData().getReasons().isEmpty())) {

            // Stored on the fragment because LeadCancelSubmitListener reads selectedReason from
            // fragment.reasonsAdapter.
            fragment.reasonsAdapter = new ReasonsAdapter(fragment.requireContext(), response.body().getData().getReasons());
            reasonsView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            reasonsView.setAdapter(fragment.reasonsAdapter);
        } else {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onFailure(Call<CancelReasonModal> call, Throwable t) {
        // A failed call hides the loader and shows the same toast as an unusable response.
        fragment.dialogLoader.setVisibility(View.GONE);
        AppUtils.showToast(fragment.getContext(), null, "Failed to fetch reasons");
    }
}

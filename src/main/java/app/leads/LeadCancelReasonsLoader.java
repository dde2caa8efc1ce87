package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.dialog.ReasonsAdapter;
import app.cart.AppUtils;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

/**
 * Callback for loading cancellation reasons from API
 */
public class LeadCancelReasonsLoader implements u.d_2<CancelReasonModal> {

    public final LeadAcceptedFragment fragment;
    public final RecyclerView reasonsView;

    public LeadCancelReasonsLoader(LeadAcceptedFragment fragment, RecyclerView reasonsView) {
        this.fragment = fragment;
        this.reasonsView = reasonsView;
    }

    @Override
    public void onResponse(u.b<CancelReasonModal> call, u.x<CancelReasonModal> response) {
        // Hidden before the checks so the loader clears on every response.
        fragment.loaderLayout.setVisibility(View.GONE);

        // Needs a non-null response.b, code 200 and at least one reason; an empty list shows the
        // toast.
        if (response.b != null && response.b.getResponseCode() == 200
                && response.b.getData() != null
                && (response.b.getData().getReasons() != null && !response.b.getData().getReasons().isEmpty())) {

            // Stored on the fragment because LeadCancelSubmitListener reads selectedReason from
            // fragment.reasonsAdapter.
            fragment.reasonsAdapter = new ReasonsAdapter(fragment.requireContext(), response.b.getData().getReasons());
            reasonsView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            reasonsView.setAdapter(fragment.reasonsAdapter);
        } else {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onFailure(u.b<CancelReasonModal> call, Throwable t) {
        // A failed call only hides the loader; no toast is shown.
        fragment.loaderLayout.setVisibility(View.GONE);
    }
}

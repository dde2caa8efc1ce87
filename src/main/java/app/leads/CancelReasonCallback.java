package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

import app.cart.AppUtils;
import app.booking.dialog.ReasonsAdapter;

/**
 * Loads cancellation reasons into the given list for the buy-now lead screen.
 */
public class CancelReasonCallback implements u.d_2<CancelReasonModal> {
    public final BuyNowLeadAcceptedFragment fragment;
    public final RecyclerView recyclerView;

    public CancelReasonCallback(BuyNowLeadAcceptedFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResponse(u.b<CancelReasonModal> call, u.x<CancelReasonModal> response) {
        // The loader is hidden on every outcome, so it never stays on screen.
        fragment.cancelLayout.setVisibility(View.GONE);
        // Only code 200 with a non-empty reason list builds the adapter; a null body, another code
        // or an empty list shows a toast.
        if (response.b != null && response.b.getResponseCode() == 200
                && response.b.getData() != null && (response.b.getData().getReasons() != null &&
                !response.b.getData().getReasons().isEmpty())) {
            // Stored on the fragment so CancelReasonSubmitListener can read the selected reason.
            fragment.leadPresenter = new ReasonsAdapter(fragment.requireContext(),
                    response.b.getData().getReasons());
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            recyclerView.setAdapter(fragment.leadPresenter);
        } else {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onFailure(u.b<CancelReasonModal> call, Throwable t) {
        // Network failures only hide the loader; no toast is shown.
        fragment.cancelLayout.setVisibility(View.GONE);
    }
}

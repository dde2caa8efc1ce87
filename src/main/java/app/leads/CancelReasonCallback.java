/*
 * Retrofit callback for the cancel-reasons request made from the buy-now lead fragment. On success
 * or failure it first hides the fragment's cancel loader. On a 200 reply with a non-empty reason
 * list it builds a ReasonsAdapter, stores it on the fragment and shows it in a vertical list; any
 * other outcome shows a failure toast.
 */
package app.leads;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

import app.cart.AppUtils;
import app.booking.dialog.ReasonsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelReasonCallback implements Callback<CancelReasonModal> {
    public final BuyNowLeadAcceptedFragment fragment;
    public final RecyclerView recyclerView;

    public CancelReasonCallback(BuyNowLeadAcceptedFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
        // This runs before the isAdded check, so the loader is cleared even when the reply arrives
        // after the fragment was detached.
        fragment.cancelLayout.setVisibility(View.GONE);
        // Nothing is done once the fragment is detached.
        if (!fragment.isAdded()) return;
        if (response.body() != null && response.body().getResponseCode() == 200
                && response.body().getData() != null && (response.body().getData().getReasons() != null &&
                !response.body().getData().getReasons().isEmpty())) {
            // The adapter is stored on the fragment because CancelReasonSubmitListener reads its
            // selectedReason when the user submits.
            fragment.reasonsAdapter = new ReasonsAdapter(fragment.requireContext(),
                    response.body().getData().getReasons());
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            recyclerView.setAdapter(fragment.reasonsAdapter);
        } else {
            // Reached for a null body, a code other than 200, null data, or a null or empty reason
            // list.
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }

    @Override
    public void onFailure(Call<CancelReasonModal> call, Throwable t) {
        // Network failures hide the loader and show the failure toast.
        fragment.cancelLayout.setVisibility(View.GONE);
        if (fragment.isAdded()) {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }
}

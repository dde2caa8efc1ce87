/*
 * Retrofit callback for the cancel-reasons request on the buy-now ongoing screen. Either outcome
 * first hides the loading layout. A reply is acted on only while the fragment is still added. A
 * body with responseCode 200 and a non-empty reasons list becomes a ReasonsAdapter, stored on the
 * fragment and shown in the given RecyclerView; any other reply shows the "Failed to fetch
 * reasons" toast.
 */
package app.leads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;
import com.app.nebby_user.tabs.Booking.CancelReasonModal;

import app.cart.AppUtils;
import app.booking.dialog.ReasonsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyNowOngoingCancelReasonCallback implements Callback<CancelReasonModal> {
    public final RecyclerView recyclerView;
    public final RelativeLayout layout;
    public final BuyNowLeadOngoingFragment fragment;

    public BuyNowOngoingCancelReasonCallback(BuyNowLeadOngoingFragment fr,
                                             RelativeLayout loading,
                                             RecyclerView reasons) {
        this.fragment = fr;
        this.layout = loading;
        this.recyclerView = reasons;
    }

    @Override
    public void onResponse(Call<CancelReasonModal> call, Response<CancelReasonModal> response) {
        // This runs before the attachment check, so the loading layout is hidden on every response
        // path, detached or not.
        layout.setVisibility(View.GONE);
        // Nothing is done once the fragment is detached.
        if (!fragment.isAdded()) return;
        // A null body, or any code other than 200 such as 500, is treated as a failure.
        if (response.body() == null || response.body().getResponseCode() != 200) {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
            return;
        }
        // A missing data object, a null reasons list or an empty one also counts as a failure, so
        // no adapter is built over zero reasons.
        if (response.body().getData() == null || (response.body().getData().getReasons() == null || response.body().getData().getReasons().isEmpty())) {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
            return;
        }
        // The adapter is kept in the fragment's bidDialogHelper field and replaces any earlier
        // one. requireContext and requireActivity are reached only after the isAdded check above.
        fragment.bidDialogHelper = new ReasonsAdapter(fragment.requireContext(), response.body().getData().getReasons());
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
        recyclerView.setAdapter(fragment.bidDialogHelper);
    }

    @Override
    public void onFailure(Call<CancelReasonModal> call, Throwable throwable) {
        // On a transport failure the loading layout is hidden and the failure toast is shown.
        layout.setVisibility(View.GONE);
        if (fragment.isAdded()) {
            AppUtils.showToast(fragment.requireContext(), null, "Failed to fetch reasons");
        }
    }
}

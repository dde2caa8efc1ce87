/*
 * Validates and sends the cancellation from the buy-now cancel dialog. The chosen reason comes
 * from the fragment's ReasonsAdapter, and the description comes from the dialog's text field. When
 * both are present, the shared Success object is filled and posted through the fragment's helper
 * presenter, and a BidCancelCallback receives the reply.
 */
package app.leads;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.cart.AppUtils;
import app.network.callbacks.BidSubmitPresenter;
import app.network.callbacks.BidCancelCallback;
import app.support.util.CommonUtils;
import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;

/**
 * Listener for cancel dialog submit button
 * Validates reason selection and description, submits cancellation
 */
public class BuyNowCancelSubmitListener implements View.OnClickListener {

    public final BuyNowLeadAcceptedFragment fragment;
    public final EditText reasonInput;
    public final Success success;
    public final Bids bids;

    public BuyNowCancelSubmitListener(BuyNowLeadAcceptedFragment fragment, EditText reasonInput,
                                      Success success, Bids bids) {
        this.fragment = fragment;
        this.reasonInput = reasonInput;
        this.success = success;
        this.bids = bids;
    }

    @Override
    public void onClick(View view) {
        // Get selected reason
        if (fragment.reasonsAdapter != null) {
            // Without an adapter, for example while reasons are still loading,
            // fragment.filterTitle keeps its earlier value.
            fragment.filterTitle = fragment.reasonsAdapter.selectedReason;
        }

        // Validate reason selection
        if (fragment.filterTitle == null || fragment.filterTitle.isEmpty()) {
            // The reason is checked before the description, so a click with neither shows only
            // this toast.
            AppUtils.showToast(fragment.requireContext(), null, "Please choose the reason");
            return;
        }

        // Validate description
        if (CommonUtils.isTextBlank(reasonInput)) {
            Toast.makeText(fragment.getActivity(), "Please describe", Toast.LENGTH_SHORT).show();
            return;
        }

        // Build cancel request
        success.userId = User.getUser().id;
        // Each click overwrites these fields, so a retry carries the latest reason and text.
        success.bidId = bids.getBidId();
        if (fragment.filterTitle != null) {
            success.cnclRsn = fragment.filterTitle;
        }
        // The description is sent as typed, without trimming.
        success.cnclDesc = reasonInput.getText().toString();

        // Submit cancellation
        fragment.cancelLayout.setVisibility(View.VISIBLE);
        // fragment.cancelLayout is made visible only after both checks pass; the call is
        // asynchronous, so onClick returns at once and nothing here hides the loader again.
        BidSubmitPresenter presenter = fragment.helper;
        presenter.api.getApiService().cancelBid(User.getUser().token, success)
                .enqueue(new BidCancelCallback(presenter));
    }
}

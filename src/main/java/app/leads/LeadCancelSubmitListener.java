/*
 * Validates and submits the cancellation from an accepted lead's cancel dialog. The reason is read
 * from the fragment's ReasonsAdapter and the description from the dialog's text field. When both
 * pass, the Success object from the dialog is filled and posted with cancelBid through the
 * fragment's bidSubmitPresenter, and a BidCancelCallback receives the reply.
 */
package app.leads;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.network.callbacks.BidSubmitPresenter;
import app.network.callbacks.BidCancelCallback;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import app.support.util.CommonUtils;
import app.cart.AppUtils;

/**
 * Listener for cancel dialog submit button
 */
public class LeadCancelSubmitListener implements View.OnClickListener {

    public final LeadAcceptedFragment fragment;
    public final EditText reasonInput;
    public final Success success;
    public final Bids bids;

    public LeadCancelSubmitListener(LeadAcceptedFragment fragment, EditText reasonInput,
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
            // If the reasons have not loaded, fragment.selectedReason keeps whatever value it held
            // before this click.
            fragment.selectedReason = fragment.reasonsAdapter.selectedReason;
        }

        // Validate reason selection
        if (fragment.selectedReason == null || fragment.selectedReason.isEmpty()) {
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
        success.bidId = bids.getBidId();
        if (fragment.selectedReason != null) {
            success.cnclRsn = fragment.selectedReason;
        }
        // The description is sent untrimmed, unlike in RescheduleSubmitListener, which trims it.
        success.cnclDesc = reasonInput.getText().toString();

        // Submit cancellation
        fragment.dialogLoader.setVisibility(View.VISIBLE);
        // The loader is shown only once both checks pass; cancelBid's result goes to
        // BookingResponseCallback built on fragment.bidSubmitPresenter.
        BidSubmitPresenter presenter = fragment.bidSubmitPresenter;
        // The request is asynchronous; onClick returns at once, and nothing here hides the loader.
        presenter.api.getApiService().cancelBid(User.getUser().token, success)
                .enqueue(new BidCancelCallback(presenter));
    }
}

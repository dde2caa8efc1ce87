/*
 * Validates and submits a reschedule request from an accepted lead's dialog. It takes the reason
 * chosen in the fragment's ReasonsAdapter and the typed description. It then fills the
 * RescheduleModel passed in and hands it to the fragment's reschedulePresenter.
 */
package app.leads;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.cart.AppUtils;
import app.support.util.CommonUtils;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;

/**
 * Listener for reschedule dialog submit button
 */
public class RescheduleSubmitListener implements View.OnClickListener {

    public final LeadAcceptedFragment fragment;
    public final EditText reasonInput;
    public final RescheduleModel model;
    public final Bids bids;

    public RescheduleSubmitListener(LeadAcceptedFragment fragment, EditText reasonInput, RescheduleModel model, Bids bids) {
        this.fragment = fragment;
        this.reasonInput = reasonInput;
        this.model = model;
        this.bids = bids;
    }

    @Override
    public void onClick(View view) {
        // Get selected reason
        if (fragment.reasonsAdapter != null) {
            // With no adapter yet, fragment.selectedReason keeps the value left by an earlier
            // dialog or click.
            fragment.selectedReason = fragment.reasonsAdapter.selectedReason;
        }

        // Validate reason selection
        if (fragment.selectedReason == null || fragment.selectedReason.isEmpty()) {
            AppUtils.showToast(fragment.requireContext(), null, "Please choose the reason");
            return;
        }

        // Validate description
        if (CommonUtils.isTextBlank(reasonInput)) {
            // The reason is checked first, so this toast appears only once a reason is chosen.
            Toast.makeText(fragment.getActivity(), "Please describe the reason", Toast.LENGTH_SHORT).show();
            return;
        }

        // Build and submit reschedule request
        if (fragment.selectedReason != null) {
            model.cnclRsn = fragment.selectedReason;
        }
        // The description is trimmed before sending, so "  late  " is sent as "late".
        model.cnclDesc = reasonInput.getText().toString().trim();
        model.userId = User.getUser().id;
        model.bidId = bids.getBidId();

        // Shows the lead screen's layoutLoading rather than the dialog loader used by the cancel
        // flow.
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.reschedulePresenter.updateReschedule(User.getUser().token, model);
    }
}

/*
 * Submit handler for the buy-now lead fragment's cancel-reason form. It takes the reason chosen in
 * the fragment's reasons adapter and checks that a reason is chosen and a description typed. It
 * then fills the given RescheduleModel with the reason, the trimmed description, the user id and
 * the bid id, shows the loader and sends the model through the fragment's bids controller.
 */
package app.leads;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;

import app.cart.AppUtils;
import app.support.util.CommonUtils;

public class CancelReasonSubmitListener implements View.OnClickListener {
    public final BuyNowLeadAcceptedFragment fragment;
    public final EditText reasonText;
    public final RescheduleModel model;
    public final Bids bids;

    public CancelReasonSubmitListener(BuyNowLeadAcceptedFragment fragment, EditText reasonText, RescheduleModel model, Bids bids) {
        this.fragment = fragment;
        this.reasonText = reasonText;
        this.model = model;
        this.bids = bids;
    }

    @Override
    public void onClick(View v) {
        // With no adapter, filterTitle keeps whatever value the fragment already held.
        if (fragment.reasonsAdapter != null) {
            fragment.filterTitle = fragment.reasonsAdapter.selectedReason;
        }

        // The checks run in order, so only one toast appears, and a missing reason is reported
        // before a blank description.
        if (fragment.filterTitle == null || fragment.filterTitle.isEmpty()) {
            AppUtils.showToast(fragment.requireContext(), null, "Please choose the reason");
        } else if (CommonUtils.isTextBlank(reasonText)) {
            Toast.makeText(fragment.getActivity(), "Please describe the reason", Toast.LENGTH_SHORT).show();
        } else {
            if (fragment.filterTitle != null) {
                model.cnclRsn = fragment.filterTitle;
            }

            model.cnclDesc = reasonText.getText().toString().trim();
            model.userId = User.getCurrentUser().id;
            model.bidId = bids.getBidId();
            fragment.layoutLoading.setVisibility(View.VISIBLE);
            fragment.bidsController.updateReschedule(User.getCurrentUser().token, model);
        }
    }
}

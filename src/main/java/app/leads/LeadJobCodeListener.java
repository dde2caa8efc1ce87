package app.leads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.otpview.OtpView;

/**
 * Listener for job code submission (Accepted Leads)
 */
public class LeadJobCodeListener implements View.OnClickListener {

    public final LeadAcceptedFragment fragment;
    public final OtpView otpView;
    public final String bidId;
    public final String userId;
    public final Dialog dialog;

    public LeadJobCodeListener(LeadAcceptedFragment fragment, OtpView otpView,
                              String bidId, String userId, Dialog dialog) {
        this.fragment = fragment;
        this.otpView = otpView;
        this.bidId = bidId;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Validate job code
        if (otpView.getText().toString().trim().isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Please enter job code", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty or whitespace-only code is rejected above. A code like "0042" becomes the
        // int 42, dropping leading zeros.
        // Non-digits or a value beyond int range show a message and leave the dialog open.
        int jobCode;
        try {
            jobCode = Integer.parseInt(otpView.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(fragment.getActivity(), "Please enter a valid job code", Toast.LENGTH_SHORT).show();
            return;
        }

        // Submit job code
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.bidSubmitPresenter.updateBidPrice(User.getUser().token, bidId, userId, jobCode);
        // The dialog closes right after the request is handed off, without waiting for its result.
        dialog.dismiss();
    }
}

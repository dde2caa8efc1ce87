/*
 * Submits the job code typed into an OTP view for one lead and bid on the buy-now ongoing screen.
 * An empty or unparsable entry shows a toast and leaves the dialog open. A valid number shows the
 * fragment's loading layout and goes, with the user's token, lead id and bid id, to the bid
 * presenter's updateBidPrice; the dialog is then dismissed.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.otpview.OtpView;

public class BuyNowOngoingOtpListener implements View.OnClickListener {
    public final Dialog dialog;
    public final BuyNowLeadOngoingFragment fragment;
    public final OtpView otpView;
    public final String leadId;
    public final String bidId;

    public BuyNowOngoingOtpListener(BuyNowLeadOngoingFragment fr,
                                    OtpView view,
                                    String leadId, String bidId, Dialog dialog) {
        this.fragment = fr;
        this.otpView = view;
        this.leadId = leadId;
        this.bidId = bidId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input made only of spaces counts as empty, so it gets the "enter
        // job code" message rather than the "valid" one.
        if (otpView.getText().toString().trim().isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Please enter job code", Toast.LENGTH_SHORT).show();
            return;
        }
        // Non-digits or an out-of-range value show a message and leave the dialog open; "0123" is
        // sent as 123.
        int parseInt;
        try {
            parseInt = Integer.parseInt(otpView.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(fragment.getActivity(), "Please enter a valid job code", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.bidPresenter.updateBidPrice(
                User.getUser().token, leadId, bidId, parseInt
        );
        // Dismissal comes right after the presenter call and does not wait for any result. The
        // loading layout is left visible here.
        dialog.dismiss();
    }
}

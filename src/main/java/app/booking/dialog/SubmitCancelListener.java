/*
 * Checks and sends a cancel request for an accepted booking's bid. On a click it takes the reason
 * chosen in the fragment's reasonAdapter, if one exists, and requires both a reason and a
 * non-blank description. It then fills the Success object with the user id, bid id, reason and
 * description. It makes logging calls tagged buy or bid according to the booking's purchase mode
 * and enqueues cancelJob with CancelBidCallback, which receives the outcome.
 */
package app.booking.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.cart.AppUtils;
import app.network.callbacks.CancelBidCallback;
import app.support.util.CommonUtils;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;

public class SubmitCancelListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;
    public final EditText reasonInput;
    public final Success success;
    public final BidsCount bidsCount;

    @Override
    public void onClick(View view) {
        BmApplication instance;
        String category;
        BidsCount bid;
        String type;
        ReasonsAdapter reasonsAdapter = this.fragment.reasonAdapter;
        BookingAcceptedFragment bookingAcceptedFragment = this.fragment;
        // A null adapter leaves the fragment's earlier selectedReason in place, so a reason
        // already stored there still counts.
        if (reasonsAdapter != null) {
            bookingAcceptedFragment.selectedReason = reasonsAdapter.selectedReason;
        }
        String reason = this.fragment.selectedReason;
        // Null and empty reasons are both rejected with a toast and nothing is sent; the
        // description is checked only after a reason exists.
        if (reason == null || reason.isEmpty()) {
            AppUtils.showToast(this.fragment.requireContext(), null, "Please choose the reason");
        } else if (CommonUtils.isTextBlank(this.reasonInput)) {
            Toast.makeText(this.fragment.getActivity(), "Please describe", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing in this method hides these loaders again.
            this.fragment.loaderLayout.setVisibility(View.VISIBLE);
            this.fragment.layoutLoading.setVisibility(View.VISIBLE);
            // The Success object is the one passed at construction and is changed in place, so a
            // later click overwrites the values from an earlier one.
            this.success.userId = User.getUser().id;
            this.success.bidId = this.bidsCount.getId();
            BookingAcceptedFragment currentFragment = this.fragment;
            String selectedReason = currentFragment.selectedReason;
            if (selectedReason != null) {
                this.success.cnclRsn = selectedReason;
            }
            this.success.cnclDesc = this.reasonInput.getText().toString();
            // Both branches make the same three logging calls. They differ only in the suffix,
            // _buy or _bid, and in the type word later given to logCancelRequestWithBid.
            if (this.fragment.selectedData.getBuyNow()) {
                BmApplication.getInstance().logTotalCancelRequest();
                BmApplication.getInstance().logAllEvent("cnclRqst", "_buy");
                BmApplication.getInstance().logCancelRequest(this.fragment.selectedData.getCtgryPrntNm());
                instance = BmApplication.getInstance();
                category = this.fragment.selectedData.getCtgryPrntNm();
                bid = this.bidsCount;
                type = "buy";
            } else {
                BmApplication.getInstance().logTotalCancelRequest();
                BmApplication.getInstance().logAllEvent("cnclRqst", "_bid");
                BmApplication.getInstance().logCancelRequest(this.fragment.selectedData.getCtgryPrntNm());
                instance = BmApplication.getInstance();
                category = this.fragment.selectedData.getCtgryPrntNm();
                bid = this.bidsCount;
                type = "bid";
            }
            // Called once after the branch, with the category, type and bid id that the branch
            // chose; for example, a bidding entry logs type bid.
            instance.logCancelRequestWithBid(category, type, bid.getId());
            // The request goes through getUserApi with the user's token. Its result is handled by
            // CancelBidCallback.
            this.fragment.bidPresenter.apiClient.getUserApi().cancelJob(User.getUser().token, this.success).enqueue(new CancelBidCallback(this.fragment.bidPresenter));
        }
    }

    public SubmitCancelListener(BookingAcceptedFragment bookingAcceptedFragment, EditText editText, Success success, BidsCount bidsCount) {
        this.fragment = bookingAcceptedFragment;
        this.reasonInput = editText;
        this.success = success;
        this.bidsCount = bidsCount;
    }
}

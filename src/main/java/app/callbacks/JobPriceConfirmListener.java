/*
 * When confirm is pressed, closes the price dialog, shows the loading layout and sends an applyBid
 * request. The request carries the chosen bid plus the activity's visiting charges and inspection
 * flag. The call is enqueued, and BidAcceptCallback receives the result along with the activity's
 * bid repository.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.gst;

import app.network.callbacks.BidAcceptCallback;
import app.network.callbacks.BidHolder;

public class JobPriceConfirmListener implements View.OnClickListener {

    public final JobPriceActivity activity;
    public final Dialog dialog;
    public final gst bidInfo;

    public JobPriceConfirmListener(JobPriceActivity activity, Dialog dialog, gst bidInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.bidInfo = bidInfo;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.layoutLoading.setVisibility(View.VISIBLE);
        BidHolder bidRepository = activity.bidRepository;
        // User.getUser() must be non-null here, because its token and id are read directly.
        bidRepository.apiClient.getUserApi().applyBid(
                User.getUser().getToken(), User.getUser().getId(),
                bidInfo.bidId, bidInfo.bidAmt, activity.visitingCharges, activity.isInspection)
                .enqueue(new BidAcceptCallback(bidRepository));
    }
}

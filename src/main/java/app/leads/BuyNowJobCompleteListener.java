/*
 * Completes a job when its confirm dialog button is clicked, choosing the request by whether the
 * fragment's selected bid is a buy-now one. Buy-now jobs are posted as a JobCompleteRequest
 * through the fragment's JobRepository, with JobCompleteCallback handling the reply. Other jobs go
 * through the helper presenter's completeJob.
 */
package app.leads;

import android.content.DialogInterface;
import android.view.View;

import app.network.callbacks.JobCompleteCallback;
import app.network.callbacks.JobRepository;
import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.JobCompleteRequest;
import com.app.nebby_user.modal.User;

/**
 * Dialog click listener for job completion
 * Initiates job completion process
 */
public class BuyNowJobCompleteListener implements DialogInterface.OnClickListener {

    public final BuyNowLeadAcceptedFragment fragment;
    public final String bidId;

    public BuyNowJobCompleteListener(BuyNowLeadAcceptedFragment fragment, String bidId) {
        this.fragment = fragment;
        this.bidId = bidId;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // The loading layout is shown before either request starts, and nothing here hides it.
        fragment.layoutLoading.setVisibility(View.VISIBLE);

        // Check if buy now product and use appropriate method
        if (fragment.selectedBid.getBuyNow()) {
            // The branch is decided by fragment.selectedBid, while the id sent is the bidId given
            // to the constructor.
            JobCompleteRequest jobCompleteRequest = new JobCompleteRequest();
            jobCompleteRequest.bidId = bidId;
            jobCompleteRequest.userId = User.getUser().id;
            JobRepository repository = fragment.presenter;
            repository.apiClient.getApiService().verifyJob(User.getUser().token, jobCompleteRequest)
                    .enqueue(new JobCompleteCallback(repository));
        } else {
            fragment.helper.completeJob(User.getUser().token, User.getUser().id, bidId);
        }
    }
}

package app.booking.dialog;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final BookingTabsFragment fragment;
    public ReviewFlowListener(BookingTabsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Invoked when the review info request completes; on success the review flow is launched.
     */
    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo info = request.getResult();

            BookingTabsFragment fragment = this.fragment;
            // The review flow is started only when the fragment holds a reviewManager;
            // requireActivity() throws IllegalStateException if the fragment is detached.
            Task<Void> flow = fragment.reviewManager != null ? fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), info) : null;
            if (flow != null) {
                // The completion listener is given the same ReviewInfo that started the flow.
                flow.addOnCompleteListener(new ReviewCompleteListener<>(info));
            }
        } else {
            // The request failed; the error is not handled
            String.valueOf(request.getException());
        }
    }
}

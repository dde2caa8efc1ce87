/*
 * Handles the result of an in-app review request for PlayStoreRedirectActivity. When the request
 * succeeded, it launches the review flow through the activity's ReviewManager and attaches a
 * ReviewCompleteListener to the returned task. A failed request, or a null reviewManager, ends
 * here and no flow is launched.
 */
package app.leads;

import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.google.android.play.core.review.ReviewInfo;

import org.jetbrains.annotations.NotNull;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final PlayStoreRedirectActivity activity;

    public ReviewRequestListener(PlayStoreRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NotNull Task<ReviewInfo> request) {
        // On success, the request's ReviewInfo goes to reviewManager and the returned task gets a
        // ReviewCompleteListener.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();

            ReviewManager reviewManager = activity.reviewManager;
            // reviewManager is read when the request completes, not when it was made, and a null
            // value skips the launch.
            Task<Void> flow = reviewManager != null ? reviewManager.launchReviewFlow(activity, reviewInfo) : null;
            if (flow != null) {
                flow.addOnCompleteListener(new ReviewCompleteListener<>(reviewInfo));
            }
        }
    }
}

package app.leads;

import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.google.android.play.core.review.ReviewInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Result handler for the review-info request, tied to the activity that owns reviewManager.
 */
public final class ReviewRequestListener<ResultT> implements d.k.a.f.a.g.a<ReviewInfo> {
    public final PlayStoreRedirectActivity activity;

    public ReviewRequestListener(PlayStoreRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@NotNull d.k.a.f.a.g.r_2<ReviewInfo> request) {
        // When d() holds, the info from c() goes to reviewManager and the returned task gets a
        // ReviewCompleteListener.
        if (request.d()) {
            request.toString();
            ReviewInfo reviewInfo = request.c();
            ReviewInfo reviewInfo1 = reviewInfo;

            d.k.a.f.a.e.f reviewManager = activity.reviewManager;
            // A null reviewManager starts nothing and attaches no listener.
            d.k.a.f.a.g.r_2<Void> flow = reviewManager != null ? reviewManager.a(activity, reviewInfo1) : null;
            if (flow != null) {
                flow.a(new ReviewCompleteListener<>(reviewInfo1));
            }
        } else {
            String.valueOf(request.b());
        }
    }
}

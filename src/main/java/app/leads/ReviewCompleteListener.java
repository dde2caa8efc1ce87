/*
 * Completion listener for an in-app review flow task. onComplete ignores the task's outcome and
 * only calls toString on the ReviewInfo it was built with.
 */
package app.leads;

import com.google.android.play.core.review.ReviewInfo;

import org.jetbrains.annotations.NotNull;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewInfo reviewInfo;

    public ReviewCompleteListener(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void onComplete(@NotNull Task<Void> it) {
        reviewInfo.toString();
    }
}

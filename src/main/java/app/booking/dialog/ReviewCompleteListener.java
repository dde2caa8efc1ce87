/*
 * Completion handler for a Play Core task with no result. It holds the ReviewInfo given at
 * construction and ignores the finished task.
 */
package app.booking.dialog;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewInfo reviewInfo;

    @Override
    public final void onComplete(Task<Void> task) {
        reviewInfo.toString();
    }

    public ReviewCompleteListener(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }
}

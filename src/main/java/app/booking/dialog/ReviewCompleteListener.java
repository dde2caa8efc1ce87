package app.booking.dialog;

import com.google.android.play.core.review.ReviewInfo;

import d.k.a.f.a.g.OnCompleteListener;
import d.k.a.f.a.g.Task;

import o.r.b.e;

/**
 * Completion listener that holds a ReviewInfo. The finished task itself is not inspected.
 */
public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewInfo reviewInfo;

    @Override
    public final void a(Task<Void> task) {
        e.f(task, "<anonymous parameter 0>");
        reviewInfo.toString();
    }

    public ReviewCompleteListener(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }
}

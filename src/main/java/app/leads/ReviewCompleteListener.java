package app.leads;

import com.google.android.play.core.review.ReviewInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Completion callback for the review flow; it only keeps the ReviewInfo and reads it, taking no
 * action on the result.
 */
public final class ReviewCompleteListener<ResultT> implements d.k.a.f.a.g.a<Void> {
    public final ReviewInfo reviewInfo;

    public ReviewCompleteListener(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void a(@NotNull d.k.a.f.a.g.r_2<Void> it) {
        reviewInfo.toString();
    }
}

/*
 * Pairs a Response handler with a Throwable handler for each of three results: BuyBid content, a
 * Success discount and Reviews.
 */
package app.api.callback;

import com.app.nebby_user.modal.BuyBid;
import com.app.nebby_user.modal.Reviews;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface BidDetailCallback {
    void fetchContent(Response<BuyBid> response);

    void fetchContentError(Throwable t);

    void fetchDiscount(Response<Success> response);

    void fetchDiscountError(Throwable t);

    void fetchReviews(Response<Reviews> response);

    void reviewError(Throwable t);
}

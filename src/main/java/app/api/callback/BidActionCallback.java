/*
 * Receives the outcomes of bid-related network calls: bid counts, bid actions, accepting,
 * cancelling and saving bids, and loading a Category. Response handlers get the Retrofit Response,
 * whose body is null for non-2xx replies, and failure handlers get the Throwable.
 */
package app.api.callback;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.SrvcBidRqstCount;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface BidActionCallback {
    void onBidCountLoaded(Response<SrvcBidRqstCount> response);

    void onBidCountError(Throwable t);

    void onBidFetchError(Throwable t);

    void onBidListError(Throwable t);

    void onBidDetailError(Throwable t);

    void onBidActionDone(Response<Success> response);

    void onBidActionFailed(Throwable t);

    void acceptBidError(Throwable t);

    void acceptBidResponse(Response<Success> response);

    void onBidCancelled(Response<Success> response);

    void onCategoryLoaded(Response<Category> response);

    void onBidSaved(Response<Success> response);
}

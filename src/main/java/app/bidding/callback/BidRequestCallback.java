/*
 * Receives the results of two requests, categories and bid request counts, each through a Retrofit
 * response method and a Throwable error method.
 */
package app.bidding.callback;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.SrvcBidRqstCount;

import retrofit2.Response;

public interface BidRequestCallback {
    public void onCategoriesLoaded(Response<Category> response);
    public void onCategoriesError(Throwable t);

    public void onBidCountLoaded(Response<SrvcBidRqstCount> response);
    public void onBidCountError(Throwable t);
}

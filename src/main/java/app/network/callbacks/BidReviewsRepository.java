/*
 * Issues two user-API requests, bid content and review list, and hands each raw Retrofit reply or
 * failure to the BidDetailCallback view. No status or body check happens here, so the view must
 * handle null bodies and non-2xx replies.
 */
package app.network.callbacks;

import app.api.callback.BidDetailCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.BuyBid;
import com.app.nebby_user.modal.Reviews;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class BidReviewsRepository {
    public BidDetailCallback view;
    public ApiProvider apiClient;

    public BidReviewsRepository(BidDetailCallback view) {
        this.view = view;

        if (this.apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }

    /**
     * Runs asynchronously through enqueue; the result reaches fetchContent or fetchContentError on
     * Retrofit's callback executor, which is the main thread on Android.
     */
    public void fetchBidContent(String userToken, String search) {
        Call<BuyBid> call = apiClient.getUserApi().getCategoryContent(userToken, search);
        call.enqueue(new Callback<BuyBid>() {
            @Override
            public void onResponse(Call<BuyBid> call, Response<BuyBid> response) {
                view.fetchContent(response);
            }

            @Override
            public void onFailure(Call<BuyBid> call, Throwable t) {
                view.fetchContentError(t);
            }
        });
    }

    /**
     * Same pattern as fetchBidContent, with replies routed to fetchReviews and reviewError.
     */
    public void fetchReviewList(String userToken, String userId) {
        Call<Reviews> call = apiClient.getUserApi().getUserFeed(userToken, userId);
        call.enqueue(new Callback<Reviews>() {

            @Override
            public void onResponse(Call<Reviews> call, Response<Reviews> response) {
                view.fetchReviews(response);
            }

            @Override
            public void onFailure(Call<Reviews> call, Throwable t) {
                view.reviewError(t);
            }
        });
    }
}

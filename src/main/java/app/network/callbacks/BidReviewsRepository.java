package app.network.callbacks;

import app.api.callback.BidDetailCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.BuyBid;
import com.app.nebby_user.modal.Reviews;

/**
 * Issues the bid-content and review requests and hands each raw reply or failure to view. No
 * status codes are read here.
 */
public class BidReviewsRepository {
    public BidDetailCallback view;
    public ApiProvider apiClient;

    public BidReviewsRepository(BidDetailCallback view) {
        this.view = view;

        // apiClient is still null here, so each repository builds its own ApiProvider.
        if (this.apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }

    public void fetchBidContent(String userToken, String search) {
        u.Call<BuyBid> call = apiClient.getUserApi().getBuyBid(userToken, search);
        call.H(new u.Callback<BuyBid>() {
            @Override
            public void onResponse(u.Call<BuyBid> call, u.Response<BuyBid> response) {
                view.fetchContent(response);
            }

            @Override
            public void onFailure(u.Call<BuyBid> call, Throwable t) {
                view.fetchContentError(t);
            }
        });
    }

    public void fetchReviewList(String userToken, String userId) {
        u.Call<Reviews> call = apiClient.getUserApi().getReviews(userToken, userId);
        call.H(new u.Callback<Reviews>() {

            @Override
            public void onResponse(u.Call<Reviews> call, u.Response<Reviews> response) {
                view.fetchReviews(response);
            }

            @Override
            public void onFailure(u.Call<Reviews> call, Throwable t) {
                view.reviewError(t);
            }
        });
    }
}

package app.network.callbacks;

import app.api.callback.BidActionCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.SrvcBidRqstCount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's requests (booking tabs and history) and the bids on one request, and hands
 * every result to the view unchanged; the view checks the status. The screens name the same
 * loads differently, so several names lead to one call.
 */
public class BidPresenter {
    public BidActionCallback view;
    public ApiProvider apiClient;
    public ApiProvider repository;

    /**
     * apiClient is null until this check, so each presenter always owns a new ApiProvider.
     */
    public BidPresenter(BidActionCallback view) {
        this.view = view;
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
        repository = apiClient;
    }

    /**
     * Open requests in the given state ("New", "Accepted").
     */
    public void fetchBids(String token, String status, String userId) {
        apiClient.getApi().getNewRequests(token, userId, status).enqueue(new CategoryForward(false));
    }

    public void getBookings(String token, String status, String userId) {
        fetchBids(token, status, userId);
    }

    /**
     * Closed requests in the given state ("Cancelled", "Completed").
     */
    public void loadBookings(String token, String status, String userId) {
        apiClient.getApi().getRequestHistory(token, userId, status).enqueue(new CategoryForward(false));
    }

    public void fetchBookings(String token, String status, String userId) {
        loadBookings(token, status, userId);
    }

    public void fetchBookings(String token, String userId) {
        loadBookings(token, "Completed", userId);
    }

    /**
     * All of the user's requests.
     */
    public void fetchUserBids(String token, String userId) {
        apiClient.getApi().getRequests(token, userId).enqueue(new CategoryForward(true));
    }

    public void refreshBids(String token, String userId) {
        fetchUserBids(token, userId);
    }

    public void getBids(String token, String userId) {
        fetchUserBids(token, userId);
    }

    public void fetchBids(String token, String userId) {
        fetchUserBids(token, userId);
    }

    /**
     * Bids received on one request.
     */
    public void getBidCounts(String token, String userId, String requestId) {
        apiClient.getApi().getRequestBids(token, userId, requestId).enqueue(new BidCountForward(false));
    }

    public void fetchBidCounts(String token, String userId, String requestId) {
        getBidCounts(token, userId, requestId);
    }

    public void loadBidCounts(String token, String userId, String requestId) {
        getBidCounts(token, userId, requestId);
    }

    public void fetchBidDetails(String token, String userId, String requestId) {
        apiClient.getApi().getRequestBids(token, userId, requestId).enqueue(new BidCountForward(true));
    }

    public class CategoryForward implements Callback<Category> {
        public final boolean list;

        public CategoryForward(boolean list) {
            this.list = list;
        }

        @Override
        public void onResponse(Call<Category> call, Response<Category> response) {
            view.onCategoryLoaded(response);
        }

        @Override
        public void onFailure(Call<Category> call, Throwable t) {
            if (list) view.onBidListError(t);
            else view.onBidFetchError(t);
        }
    }

    public class BidCountForward implements Callback<SrvcBidRqstCount> {
        public final boolean detail;

        public BidCountForward(boolean detail) {
            this.detail = detail;
        }

        @Override
        public void onResponse(Call<SrvcBidRqstCount> call, Response<SrvcBidRqstCount> response) {
            view.onBidCountLoaded(response);
        }

        @Override
        public void onFailure(Call<SrvcBidRqstCount> call, Throwable t) {
            if (detail) view.onBidDetailError(t);
            else view.onBidCountError(t);
        }
    }
}

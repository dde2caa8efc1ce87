/*
 * Sends one asynchronous lead-history request for each fetchBids call and forwards the result to
 * the BidModalCallback given at construction.
 */
package app.history.bids.loader;

import com.app.nebby_user.modal.BidModal;

import app.api.callback.BidModalCallback;
import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidHistoryLoader {
    public final BidModalCallback view;
    public final ApiProvider apiClient;

    public final void fetchBids(String token, String userId, String status, final long startDate, long endDate, int pageNumber, int pageSize) {

        // The arguments go to getLeadHistory in the same order they arrive.
        Call<BidModal> call = this.apiClient.getUserApi().getLeadHistory(token, userId, status, startDate, endDate, pageNumber, pageSize);
        call.enqueue(new Callback<BidModal>() {
            @Override
            public void onResponse(Call<BidModal> call, Response<BidModal> response) {
                // Every HTTP response, error statuses included, goes to onBidModalLoaded; only
                // failed calls reach onBidModalError.
                BidHistoryLoader.this.view.onBidModalLoaded(response);
            }

            @Override
            public void onFailure(Call<BidModal> call, Throwable t) {
                BidHistoryLoader.this.view.onBidModalError(t);
            }
        });
    }

    public BidHistoryLoader(BidModalCallback leadHistoryView) {
        this.view = leadHistoryView;
        // Each loader builds its own ApiProvider.
        this.apiClient = new ApiProvider();
    }
}

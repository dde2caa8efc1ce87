package app.history.bids.loader;

import com.app.nebby_user.modal.SrvcBidRqstCount;

import app.bidding.callback.BidRequestCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a bid-request count that passes the response or the failure to the handler
 * of the CategoryFetcher it was built with.
 */
public final class RequestCountCallback implements Callback<SrvcBidRqstCount> {
    public final CategoryFetcher loader;

    @Override
    public void onResponse(Call<SrvcBidRqstCount> call, Response<SrvcBidRqstCount> response) {
        // The handler is read from the fetcher at callback time, so whatever handler the fetcher
        // holds then receives the result.
        BidRequestCallback callback = this.loader.handler;
        callback.onBidCountLoaded(response);
    }

    @Override
    public void onFailure(Call<SrvcBidRqstCount> call, Throwable t) {
        BidRequestCallback callback = this.loader.handler;
        callback.onBidCountError(t);
    }

    public RequestCountCallback(CategoryFetcher fetcher) {
        this.loader = fetcher;
    }
}

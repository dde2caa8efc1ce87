package app.history.bids.loader;

import com.app.nebby_user.modal.SrvcBidRqstCount;

import app.bidding.callback.BidRequestCallback;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Forwards count results to the fetcher's handler, read when the result arrives. The response is
 * passed on without checking its status.
 */
public final class RequestCountCallback implements d_2<SrvcBidRqstCount> {
    public final CategoryFetcher loader;

    @Override
    public void onResponse(b<SrvcBidRqstCount> call, x<SrvcBidRqstCount> response) {
        e.f(call, "call");
        e.f(response, "response");
        BidRequestCallback callback = this.loader.handler;
        e.d(callback);
        callback.onBidCountLoaded(response);
    }

    @Override
    public void onFailure(b<SrvcBidRqstCount> call, Throwable t) {
        e.f(call, "call");
        e.f(t, "t");
        BidRequestCallback callback = this.loader.handler;
        e.d(callback);
        callback.onBidCountError(t);
    }

    public RequestCountCallback(CategoryFetcher fetcher) {
        this.loader = fetcher;
    }
}

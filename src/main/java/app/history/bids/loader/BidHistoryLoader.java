package app.history.bids.loader;

import com.app.nebby_user.modal.BidModal;

import app.api.callback.BidModalCallback;
import app.network.api.ApiProvider;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Each loader creates its own ApiProvider. It only forwards raw results and failures to the view,
 * and makes no status, null or paging decisions.
 */
public final class BidHistoryLoader {
    public final BidModalCallback view;
    public final ApiProvider apiClient;

    public final void fetchBids(String token, String userId, String status, final long startDate, long endDate, int pageNumber, int pageSize) {

        // Both date bounds and the paging values are sent exactly as given. The caller tracks
        // which page comes next.
        b<BidModal> call = this.apiClient.getUserApi().getBids(token, userId, status, startDate, endDate, pageNumber, pageSize);
        call.H(new d_2<BidModal>() {
            @Override
            public void onResponse(b<BidModal> call, x<BidModal> response) {
                e.f(call, "call");
                e.f(response, "response");
                BidHistoryLoader.this.view.onBidModalLoaded(response);
            }

            @Override
            public void onFailure(b<BidModal> call, Throwable t) {
                e.f(call, "call");
                e.f(t, "t");
                BidHistoryLoader.this.view.onBidModalError(t);
            }
        });
    }

    public BidHistoryLoader(BidModalCallback leadHistoryView) {
        e.f(leadHistoryView, "leadHistoryView");
        this.view = leadHistoryView;
        this.apiClient = new ApiProvider();
    }
}

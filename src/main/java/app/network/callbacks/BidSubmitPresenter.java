package app.network.callbacks;

import app.api.callback.BidStatusCallback;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Success;

public class BidSubmitPresenter {
    public BidStatusCallback view;
    public ApiProvider api;

    /**
     * api is null until this check, so each presenter always owns a new ApiProvider.
     */
    public BidSubmitPresenter(BidStatusCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }

    }
    /**
     * price and merchantProviderId are longs here, while updateBidPrice takes an int price; all
     * arguments are passed unchanged.
     */
    public void placeBid(String token, String id, String reqId, long price, long merchantProviderId,
                         boolean isInstant, int isInstantVideo, int isFixed) {
        api.getUserApi().placeBid(token, id, reqId, price, merchantProviderId, isInstant, isInstantVideo, isFixed).H(new u.d_2<BidModal>() {
            @Override
            public void onFailure(u.b<BidModal> call, Throwable t) {
                view.onPlaceBidError(t);
            }

            @Override
            public void onResponse(u.b<BidModal> call, u.x<BidModal> response) {
                view.onPlaceBidResponse(response);
            }
        });
    }

    /**
     * Confirmation results go to the view unchanged; the response status is left for the view to
     * check.
     */
    public void confirmBid(String token, String id, String reqId) {
        api.getUserApi().confirmBid(token, id, reqId).H(new u.d_2<Success>() {
            @Override
            public void onFailure(u.b<Success> call, Throwable t) {
                view.onConfirmBidError(t);
            }

            @Override
            public void onResponse(u.b<Success> call, u.x<Success> response) {
                view.onConfirmBidResponse(response);
            }
        });
    }

    /**
     * Failures are reported through onGstError rather than a bid-price error method, so the view
     * handles them there.
     */
    public void updateBidPrice(String token, String id, String reqId, int price) {
        api.getUserApi().updateBidPrice(token, id, reqId, price).H(new u.d_2<Success>() {
            @Override
            public void onFailure(u.b<Success> call, Throwable t) {
                view.onGstError(t);
            }

            @Override
            public void onResponse(u.b<Success> call, u.x<Success> response) {
                view.onUpdateBidPriceResponse(response);
            }
        });
    }
}

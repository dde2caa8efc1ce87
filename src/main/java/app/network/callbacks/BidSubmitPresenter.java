/*
 * Wraps five asynchronous bid calls on the user API for one BidStatusCallback view. Each method
 * enqueues one Retrofit call and hands the raw Response or failure Throwable straight to its own
 * pair of view methods, so the view must check status codes and bodies itself. The calls run
 * independently; nothing orders them or stores their results between calls.
 */
package app.network.callbacks;

import app.api.callback.BidStatusCallback;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class BidSubmitPresenter {
    public BidStatusCallback view;
    public ApiProvider api;

    public BidSubmitPresenter(BidStatusCallback view) {
        this.view = view;
        // api is still null at this point, so a fresh ApiProvider is always created for this
        // presenter.
        if (api == null) {
            api = new ApiProvider();
        }

    }
    /**
     * All eight arguments go unchanged to getLeads; the BidModal reply goes to onBidModalN1 and
     * network or conversion failures go to onBidStatusO1Error.
     */
    public void placeBid(String token, String id, String reqId, long price, long merchantProviderId,
                         boolean isInstant, int isInstantVideo, int isFixed) {
        api.getUserApi().getLeads(token, id, reqId, price, merchantProviderId, isInstant, isInstantVideo, isFixed).enqueue(new Callback<BidModal>() {
            @Override
            public void onFailure(Call<BidModal> call, Throwable t) {
                view.onBidStatusO1Error(t);
            }

            @Override
            public void onResponse(Call<BidModal> call, Response<BidModal> response) {
                view.onBidModalN1(response);
            }
        });
    }

    /**
     * Retrofit calls onResponse for any HTTP status, so a non-2xx reply to acceptLead also lands
     * in onBidStatusQ, not in the error method.
     */
    public void confirmBid(String token, String id, String reqId) {
        api.getUserApi().acceptLead(token, id, reqId).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.onBidStatusUError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onBidStatusQ(response);
            }
        });
    }

    /**
     * The integer price goes through startJob; replies go to onBidStatusU0, while network or
     * conversion failures go to onGstError.
     */
    public void updateBidPrice(String token, String id, String reqId, int price) {
        api.getUserApi().startJob(token, id, reqId, price).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.onGstError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onBidStatusU0(response);
            }
        });
    }

    /**
     * Cancels the user's bid; the result goes to the view through BidCancelCallback.
     */
    public void cancelBid(String token, String userId, String bidId) {
        // The Success model is reused as the request body, and only userId and bidId are set on it
        // before it is sent.
        Success request = new Success();
        request.userId = userId;
        request.bidId = bidId;
        api.getUserApi().cancelBid(token, request).enqueue(new BidCancelCallback(this));
    }

    /**
     * Marks the job of the given bid as completed; the result goes to the view unchanged.
     */
    public void completeJob(String token, String userId, String bidId) {
        // Unlike cancelBid, completeJob takes userId and bidId as separate parameters rather than
        // a body object.
        api.getUserApi().completeJob(token, userId, bidId).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.onBidStatusX0Error(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onBidStatusX0(response);
            }
        });
    }
}

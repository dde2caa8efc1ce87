/*
 * Sends bid-acceptance and promo-payment requests for an OrderCallback view. Each method posts a
 * Success object that the caller has built and hands the raw Response or Throwable to one pair of
 * view callbacks.
 */
package app.network.callbacks;

import app.api.callback.OrderCallback;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class OrderPresenter {
    public OrderCallback view;
    public ApiProvider api;
    public OrderPresenter(OrderCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }
    /**
     * accepted is sent as it is to acceptBid, so the caller must fill its fields beforehand.
     */
    public void acceptBid(String token, Success accepted) {
        api.getUserApi().acceptBid(token, accepted).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.acceptBidError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.acceptBidResponse(response);
            }
        });
    }


    /**
     * payPromo posts topUp through placeOrder, and both outcomes use the promo-payment callbacks
     * rather than the acceptBid ones.
     */
    public void payPromo(String token, Success topUp) {
        api.getUserApi().placeOrder(token, topUp).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.onSuccessFailurePaymentPromo(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onSuccessOnlinePaymentPromo(response);
            }
        });
    }

}

package app.network.callbacks;

import app.api.callback.OrderView;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.Success;

public class OrderPresenter {
    public OrderView view;
    public ApiProvider api;
    /**
     * api starts out null here, so every presenter always builds its own ApiProvider.
     */
    public OrderPresenter(OrderView view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }
    /**
     * Both outcomes go straight to the view; the response is not inspected here.
     */
    public void acceptBid(String token, Success accepted) {
        api.getUserApi().acceptBid(token, accepted).H(new u.d_2<Success>() {
            @Override
            public void onFailure(u.b<Success> call, Throwable t) {
                view.acceptBidError(t);
            }

            @Override
            public void onResponse(u.b<Success> call, u.x<Success> response) {
                view.acceptBidResponse(response);
            }
        });
    }


    /**
     * Promo payment results go to the two view methods, unchanged.
     */
    public void payPromo(String token, Success topUp) {
        api.getUserApi().onlinePaymentPromo(token, topUp).H(new u.d_2<Success>() {
            @Override
            public void onFailure(u.b<Success> call, Throwable t) {
                view.onSuccessFailurePaymentPromo(t);
            }

            @Override
            public void onResponse(u.b<Success> call, u.x<Success> response) {
                view.onSuccessOnlinePaymentPromo(response);
            }
        });
    }

}

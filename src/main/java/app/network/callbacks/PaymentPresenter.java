package app.network.callbacks;

import app.api.callback.PaymentView;
import app.network.api.ApiProvider;

public class PaymentPresenter {
    public PaymentView view;
    public ApiProvider api;

    /**
     * api is always null before this check, so an ApiProvider is always created.
     */
    public PaymentPresenter(PaymentView view ) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }
}

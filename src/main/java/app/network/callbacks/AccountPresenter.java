/*
 * Holds a StatusCallback view and an ApiProvider, and asks for the provider total asynchronously;
 * PaymentSuccessCallback passes the reply or failure back to the view.
 */
package app.network.callbacks;

import app.api.callback.StatusCallback;
import app.network.api.ApiProvider;

public class AccountPresenter {
    public StatusCallback view;
    public ApiProvider api;

    public AccountPresenter(StatusCallback view) {
        this.view = view;
        // Fields start null, so this branch always runs and every presenter builds its own
        // ApiProvider.
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * Fetches the provider's settlement total; the reply goes to onPaymentSuccessResponse.
     */
    public void getAmount(String token, String providerId) {
        api.getUserApi().getProviderTotal(token, false, providerId).enqueue(new PaymentSuccessCallback(this));
    }
}

package app.network.callbacks;

import app.api.callback.StatusCallback;
import app.network.api.ApiProvider;

public class AccountPresenter {
    public StatusCallback view;
    public ApiProvider api;

    /**
     * api is always null at this point, so every presenter builds its own ApiProvider.
     */
    public AccountPresenter(StatusCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }
}

package app.partner.proof;

import app.api.callback.CityCallback;
import app.network.api.ApiProvider;

public class CityPresenter {
    public CityCallback view;
    public ApiProvider apiClient;

    public CityPresenter(CityCallback view) {
        this.view = view;

        // apiClient is always null at this point, so every presenter creates its own ApiProvider.
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }
}

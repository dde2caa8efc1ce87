package app.address.ui;

import app.network.api.ApiProvider;

public class AddressPresenter {
    public AddressView view;

    public ApiProvider apiClient;

    public AddressPresenter(AddressView view) {
        this.view = view;
        // apiClient is always null at this point, so each presenter gets its own ApiProvider.
        if (apiClient == null) apiClient = new ApiProvider();
    }
}

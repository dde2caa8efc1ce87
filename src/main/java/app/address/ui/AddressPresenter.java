package app.address.ui;

import app.network.api.ApiProvider;

public class AddressPresenter {
    public AddressView view;

    public ApiProvider service;

    public AddressPresenter(AddressView view) {
        this.view = view;
        // service is always null at this point, so each presenter gets its own ApiProvider.
        if (service == null) service = new ApiProvider();
    }
}

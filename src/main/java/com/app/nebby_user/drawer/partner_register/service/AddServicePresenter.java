/*
 * Sends a new or edited listing to the server through ApiProvider's user API and reports the
 * outcome to an AddServiceView. Both calls run asynchronously through enqueue. Any HTTP response,
 * including error status codes, goes to showResponse, and only network or conversion failures
 * reach showError.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.AddServiceRequest;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServicePresenter {
    private AddServiceView serviceView;
    private ApiProvider nebbyService;

    public AddServicePresenter(AddServiceView serviceView) {
        this.serviceView = serviceView;
        // The field has no initializer, so it is null here and each presenter builds its own
        // ApiProvider.
        if (nebbyService == null) {
            nebbyService = new ApiProvider();
        }
    }

    public void addService(String authToken, AddServiceRequest request) {
        nebbyService.getUserApi().addListing(authToken, request)
                .enqueue(new Callback<AddServiceResponse>() {
                    @Override
                    public void onResponse(Call<AddServiceResponse> call, Response<AddServiceResponse> response) {
                        serviceView.showResponse(response);
                    }

                    @Override
                    public void onFailure(Call<AddServiceResponse> call, Throwable t) {
                        serviceView.showError(t);
                    }
                });
    }

    /**
     * Results are handled exactly as in addService, so the view cannot tell from the callback
     * which request produced them.
     */
    public void updateService(String authToken, AddServiceRequest request) {
        nebbyService.getUserApi().updateListing(authToken, request)
                .enqueue(new Callback<AddServiceResponse>() {
                    @Override
                    public void onResponse(Call<AddServiceResponse> call, Response<AddServiceResponse> response) {
                        serviceView.showResponse(response);
                    }

                    @Override
                    public void onFailure(Call<AddServiceResponse> call, Throwable t) {
                        serviceView.showError(t);
                    }
                });
    }
}

package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.AddServiceRequest;

import app.network.api.ApiProvider;

import u.b;
import u.d_2;
import u.x;

/**
 * Each presenter creates its own ApiProvider and forwards results to the view it was built with.
 */
public class AddServicePresenter {
    private AddServiceView serviceView;
    private ApiProvider nebbyService;

    public AddServicePresenter(AddServiceView serviceView) {
        this.serviceView = serviceView;
        if (nebbyService == null) {
            nebbyService = new ApiProvider();
        }
    }

    public void addService(String authToken, AddServiceRequest request) {
        nebbyService.getUserApi().addService(authToken, request)
                .H(new d_2<AddServiceResponse>() {
                    @Override
                    public void onResponse(b<AddServiceResponse> call, x<AddServiceResponse> response) {
                        serviceView.showResponse(response);
                    }

                    @Override
                    public void onFailure(b<AddServiceResponse> call, Throwable t) {
                        serviceView.showError(t);
                    }
                });
    }

    /**
     * Uses the same callbacks as addService, so the view cannot tell an update result from an add
     * result.
     */
    public void updateService(String authToken, AddServiceRequest request) {
        nebbyService.getUserApi().updateService(authToken, request)
                .H(new d_2<AddServiceResponse>() {
                    @Override
                    public void onResponse(b<AddServiceResponse> call, x<AddServiceResponse> response) {
                        serviceView.showResponse(response);
                    }

                    @Override
                    public void onFailure(b<AddServiceResponse> call, Throwable t) {
                        serviceView.showError(t);
                    }
                });
    }
}

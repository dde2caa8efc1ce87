package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import u.b;
import u.d_2;
import u.x;

/**
 * Sends one quantity and description request and passes its outcome to the view.
 */
public final class QuantityDescriptionPresenter {
    public final QuantityDescriptionView quantView;
    public final ApiProvider nebbyService;

    public QuantityDescriptionPresenter(QuantityDescriptionView quantView) {
        this.quantView = quantView;
        nebbyService = new ApiProvider();
    }

    public final void addQuantityDesc(String token, final QuantityDescRequest request) {
        // Each outcome reaches exactly one view method, and both of them clear the loading state.
        nebbyService.getUserApi().addQuantityDesc(token, request).H(new d_2<QuantityDescResponse>() {
            @Override
            public void onFailure(b<QuantityDescResponse> call, Throwable t) {
                quantView.addQuantityDescError(t);
            }

            @Override
            public void onResponse(b<QuantityDescResponse> call, x<QuantityDescResponse> response) {
                quantView.addQuantityDescResponse(response);
            }
        });
    }

}

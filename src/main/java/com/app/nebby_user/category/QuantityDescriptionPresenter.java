/*
 * Sends the category quantity description to the user API and passes the outcome to the view given
 * at construction, with one call for each addQuantityDesc.
 */
package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuantityDescriptionPresenter {
    public final QuantityDescriptionView quantView;
    public final ApiProvider nebbyService;

    public QuantityDescriptionPresenter(QuantityDescriptionView quantView) {
        this.quantView = quantView;
        nebbyService = new ApiProvider();
    }

    public final void addQuantityDesc(String token, final QuantityDescRequest request) {
        // The call is queued asynchronously. Retrofit calls onResponse for any HTTP reply,
        // including error codes, and calls onFailure when no reply arrives, such as on network
        // errors.
        nebbyService.getUserApi().getCategoryDescription(token, request).enqueue(new Callback<QuantityDescResponse>() {
            @Override
            public void onFailure(Call<QuantityDescResponse> call, Throwable t) {
                quantView.addQuantityDescError(t);
            }

            @Override
            public void onResponse(Call<QuantityDescResponse> call, Response<QuantityDescResponse> response) {
                quantView.addQuantityDescResponse(response);
            }
        });
    }

}

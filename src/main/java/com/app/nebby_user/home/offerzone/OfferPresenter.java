/*
 * Fetches offer-zone data over Retrofit and hands the result to an attached OfferzoneViews.
 * attachView must be called before fetchOffers, because fetchOffers needs the ApiProvider created
 * there. The reply comes back asynchronously, and the callback reads the view that is attached at
 * that moment.
 */
package com.app.nebby_user.home.offerzone;

import app.network.api.ApiProvider;
import app.network.api.ApiService;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfferPresenter {
    private ApiProvider nebbyService;
    private OfferzoneViews offerzoneView;

    /**
     * The ApiProvider is created only on the first attach and is reused if another view attaches
     * later.
     */
    public final void attachView(OfferzoneViews offerzoneViews) {
        this.offerzoneView = offerzoneViews;
        if (this.nebbyService == null) {
            this.nebbyService = new ApiProvider();
        }
    }

    public final void fetchOffers(String token, String userId, String city) {
        ApiProvider apiProvider = this.nebbyService;
        Objects.requireNonNull(apiProvider);
        ApiService userApi = apiProvider.getUserApi();
        // userId must be non-null. token and city are passed through unchanged.
        Objects.requireNonNull(userId);
        // Retrofit calls onResponse for any HTTP reply, including error status codes, so
        // showOffers must also handle unsuccessful responses. Only transport or conversion
        // failures go to showError.
        userApi.getOfferZone(token, userId, city).enqueue(new Callback<OfferModal>() {
            @Override
            public void onFailure(Call<OfferModal> call, Throwable t) {
                OfferzoneViews views = offerzoneView;
                Objects.requireNonNull(views);
                views.showError(t);
            }

            @Override
            public void onResponse(Call<OfferModal> call, Response<OfferModal> response) {
                OfferzoneViews views = offerzoneView;
                Objects.requireNonNull(views);
                views.showOffers(response);
            }
        });
    }
}

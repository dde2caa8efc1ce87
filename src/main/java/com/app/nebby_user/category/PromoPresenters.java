/*
 * Requests the promo offers available for a user, provider, category and service through the user
 * API, and reports the outcome to the PromoViews given at construction: the raw response, or the
 * failure.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.modal.PromoCodesModal;

import app.network.api.ApiProvider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromoPresenters {

    public final ApiProvider nebbyService;
    public final PromoViews promoViews;

  /**
   * A null promoViews throws a NullPointerException at once, so the callbacks never need to check
   * it.
   */
  public PromoPresenters(PromoViews promoViews) {

    Intrinsics.checkNotNullParameter(promoViews, "promoViews");

    this.promoViews = promoViews;
    nebbyService = new ApiProvider();
  }
    public final void getPromo(String token,String userId, String providerId, String categoryId, String serviceId) {


          // enqueue returns at once; Retrofit runs the call in the background and delivers the
          // callback on the Android main thread.
          this.nebbyService.getUserApi().getAvailableOffers( token,userId, providerId, categoryId, serviceId).enqueue(new Callback<PromoCodesModal> () {
            @Override
            public void onFailure(Call<PromoCodesModal> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                promoViews.promoError(t);
            }

            @Override
            public void onResponse(Call<PromoCodesModal> call, Response<PromoCodesModal> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // HTTP error statuses also arrive here, so the view must check the response
                // itself.
                promoViews.promoResponse(response);
            }
        });
    }

}

/*
 * Receives the outcome of an OfferPresenter fetch: either a failure or the raw offer response.
 */
package com.app.nebby_user.home.offerzone;

import retrofit2.Response;

public interface OfferzoneViews {
    void showError(Throwable th);

    void showOffers(Response<OfferModal> response);
}

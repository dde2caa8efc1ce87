/*
 * Receives the result of a promo offers request: the HTTP response or the failure.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.modal.PromoCodesModal;

import retrofit2.Response;

public interface PromoViews {

    public void promoResponse(Response<PromoCodesModal> response);
    public void promoError(Throwable t);
}

/*
 * Receives a Promo response and a Success response for applying a promo, with one Throwable
 * handler for errors.
 */
package app.api.callback;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.promo.Promo;

import retrofit2.Response;

public interface PromoCallback {
    void promoResponse(Response<Promo> response);

    void promoError(Throwable t);

    void applyPromoResponse(Response<Success> response);
}

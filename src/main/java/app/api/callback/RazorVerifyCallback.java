/*
 * Receives payment verification results: two Success handlers and a RazorVrfy handler, plus two
 * separate Throwable handlers for verify and payment errors.
 */
package app.api.callback;

import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface RazorVerifyCallback {
    void onPaymentVerified(Response<Success> response);

    void onVerifyError(Throwable t);

    void onPaymentError2(Throwable t);

    void onRazorVerified(Response<RazorVrfy> response);

    void onPaymentDone(Response<Success> response);
}

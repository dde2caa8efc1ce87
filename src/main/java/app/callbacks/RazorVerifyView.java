/*
 * Receives the outcomes of the two verify requests. Each request reports through its own pair of
 * methods.
 */
package app.callbacks;

import com.app.nebby_user.modal.RazorVrfy;

import retrofit2.Response;

public interface RazorVerifyView {

    void showVerifyResponse(Response<RazorVrfy> response);

    void showPaymentError(Throwable t);

    void handleVerifyResponse(Response<RazorVrfy> response);

    void showVerifyFailure(Throwable t);
}

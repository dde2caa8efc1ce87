package app.api.callback;

import com.app.nebby_user.modal.Success;

import retrofit2.Response;

/**
 * Has four Response<Success> handlers and four Throwable handlers, one pair for each of
 * ResponseCallback, ConfirmCallback, VerifyCallback and PaymentSuccessCallback.
 */
public interface StatusCallback {
    void onResponseReceived(Response<Success> response);

    void onResponseError(Throwable t);

    void onConfirmResponse(Response<Success> response);

    void onConfirmError(Throwable t);

    void onVerifyStatusResponse(Response<Success> response);

    void onVerifyStatusError(Throwable t);

    void onPaymentSuccessResponse(Response<Success> response);

    void onPaymentSuccessError(Throwable t);
}

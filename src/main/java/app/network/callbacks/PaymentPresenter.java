/*
 * Sends three payment requests for one RazorVerifyCallback view, each as an asynchronous Retrofit
 * call whose raw Response or Throwable goes straight to the view. The two PaymentRequest calls
 * differ in endpoint and callbacks; the Razorpay call posts a RazorPaySuccesModalModal and expects
 * a RazorVrfy reply. Nothing is stored between calls, so they can run in any order.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.PaymentRequest;
import com.app.nebby_user.modal.RazorPaySuccesModalModal;
import com.app.nebby_user.modal.RazorVrfy;
import com.app.nebby_user.modal.Success;

import app.api.callback.RazorVerifyCallback;
import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentPresenter {
    public RazorVerifyCallback view;
    public ApiProvider api;

    public PaymentPresenter(RazorVerifyCallback view ) {
        this.view = view;
        // api is null on entry, so a new ApiProvider is always built.
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /** Bid-credit top-up paid through the payment SDK; the result goes to onPaymentVerified. */
    public void addBidCredits(String token, PaymentRequest request) {
        // A failed top-up goes to onVerifyError, which the Razorpay path also uses, so the view
        // cannot tell those two failures apart from the callback alone.
        api.getUserApi().payBidCredits(token, request).enqueue(new Callback<Success>() {
            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onPaymentVerified(response);
            }

            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.onVerifyError(t);
            }
        });
    }

    /** Order payment made through the payment SDK; the result goes to onPaymentDone. */
    public void submitPayment(String token, PaymentRequest request) {
        api.getUserApi().makePayment(token, request).enqueue(new Callback<Success>() {
            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.onPaymentDone(response);
            }

            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                // Order-payment failures use onPaymentError2 instead, which keeps them separate
                // from top-up errors.
                view.onPaymentError2(t);
            }
        });
    }

    /** Bid-credit top-up paid through Razorpay; the result goes to onRazorVerified. */
    public void submitRazorPayment(String token, RazorPaySuccesModalModal request) {
        api.getUserApi().verifyPkgPayment(token, request).enqueue(new Callback<RazorVrfy>() {
            @Override
            public void onResponse(Call<RazorVrfy> call, Response<RazorVrfy> response) {
                view.onRazorVerified(response);
            }

            @Override
            public void onFailure(Call<RazorVrfy> call, Throwable t) {
                view.onVerifyError(t);
            }
        });
    }
}

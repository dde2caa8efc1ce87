package app.network.callbacks;

import app.network.api.ApiProvider;

public class PaymentPresenter {
    public app.api.callback.RazorVerifyCallback view;
    public ApiProvider api;

    /**
     * api is always null before this check, so an ApiProvider is always created.
     */
    public PaymentPresenter(app.api.callback.RazorVerifyCallback view ) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /** Bid-credit top-up paid through the payment SDK; the result goes to onPaymentVerified. */
    public void addBidCredits(String token, com.app.nebby_user.modal.PaymentRequest request) {
        api.getUserApi().payBidCredits(token, request).enqueue(new retrofit2.Callback<com.app.nebby_user.modal.Success>() {
            @Override
            public void onResponse(retrofit2.Call<com.app.nebby_user.modal.Success> call, retrofit2.Response<com.app.nebby_user.modal.Success> response) {
                view.onPaymentVerified(response);
            }

            @Override
            public void onFailure(retrofit2.Call<com.app.nebby_user.modal.Success> call, Throwable t) {
                view.onVerifyError(t);
            }
        });
    }

    /** Order payment made through the payment SDK; the result goes to onPaymentDone. */
    public void submitPayment(String token, com.app.nebby_user.modal.PaymentRequest request) {
        api.getUserApi().makePayment(token, request).enqueue(new retrofit2.Callback<com.app.nebby_user.modal.Success>() {
            @Override
            public void onResponse(retrofit2.Call<com.app.nebby_user.modal.Success> call, retrofit2.Response<com.app.nebby_user.modal.Success> response) {
                view.onPaymentDone(response);
            }

            @Override
            public void onFailure(retrofit2.Call<com.app.nebby_user.modal.Success> call, Throwable t) {
                view.onPaymentError2(t);
            }
        });
    }

    /** Bid-credit top-up paid through Razorpay; the result goes to onRazorVerified. */
    public void submitRazorPayment(String token, com.app.nebby_user.modal.RazorPaySuccesModalModal request) {
        api.getUserApi().verifyPkgPayment(token, request).enqueue(new retrofit2.Callback<com.app.nebby_user.modal.RazorVrfy>() {
            @Override
            public void onResponse(retrofit2.Call<com.app.nebby_user.modal.RazorVrfy> call, retrofit2.Response<com.app.nebby_user.modal.RazorVrfy> response) {
                view.onRazorVerified(response);
            }

            @Override
            public void onFailure(retrofit2.Call<com.app.nebby_user.modal.RazorVrfy> call, Throwable t) {
                view.onVerifyError(t);
            }
        });
    }
}

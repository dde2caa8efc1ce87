/*
 * Sends two payment verification requests through its own ApiProvider and reports each result to
 * the RazorVerifyView given at construction. verifyPayment routes a response to showVerifyResponse
 * and a failure to showPaymentError. printRazorSuccess routes them to handleVerifyResponse and
 * showVerifyFailure, so the view can tell which request answered. Both calls are enqueued, so the
 * methods return at once and the view is called later.
 */
package app.callbacks;

import com.app.nebby_user.modal.RazorPayModal;
import com.app.nebby_user.modal.RazorPaySuccesModalModal;
import com.app.nebby_user.modal.RazorVrfy;

import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RazorVerifyPresenter {
    public final RazorVerifyView view;
    public final ApiProvider api;

    public RazorVerifyPresenter(RazorVerifyView viewss) {
        view = viewss;
        api = new ApiProvider();
    }

    public final void verifyPayment(String token, RazorPayModal model) {
        // Any HTTP status, error codes included, counts as a response. Only I/O or conversion
        // failures reach onFailure.
        api.getUserApi().verifyRazorPayment(token, model)
                .enqueue(new Callback<RazorVrfy>() {
                    @Override
                    public void onResponse(Call<RazorVrfy> call, Response<RazorVrfy> response) {
                        view.showVerifyResponse(response);
                    }

                    @Override
                    public void onFailure(Call<RazorVrfy> call, Throwable t) {
                        view.showPaymentError(t);
                    }
                });
    }

    public final void printRazorSuccess(String token, RazorPaySuccesModalModal model) {
        api.getUserApi().verifyPaymentSuccess(token, model)
                .enqueue(new Callback<RazorVrfy>() {
                    @Override
                    public void onResponse(Call<RazorVrfy> call, Response<RazorVrfy> response) {
                        view.handleVerifyResponse(response);
                    }

                    @Override
                    public void onFailure(Call<RazorVrfy> call, Throwable t) {
                        view.showVerifyFailure(t);
                    }
                });
    }
}

/*
 * Sends a RazorVrfy reply to onRazorVerified and a failure to onPaymentError2 on the
 * PaymentPresenter's view, with no checks in between.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.RazorVrfy;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RazorVerifyCallback implements Callback<RazorVrfy> {

    public final PaymentPresenter presenter;

    public RazorVerifyCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RazorVrfy> call, Throwable t) {
        // The inline callback in submitRazorPayment uses onVerifyError instead, so the failure
        // target depends on which callback is used.
        presenter.view.onPaymentError2(t);
    }

    @Override
    public void onResponse(Call<RazorVrfy> call, Response<RazorVrfy> response) {
        presenter.view.onRazorVerified(response);
    }
}

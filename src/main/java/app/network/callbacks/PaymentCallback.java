/*
 * Forwards a Success reply to onPaymentVerified and a failure to onVerifyError on the
 * PaymentPresenter's view, leaving status checks to the view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class PaymentCallback implements Callback<Success> {

    /**
     * This is the same routing as the inline callback in PaymentPresenter.addBidCredits.
     */
    public final PaymentPresenter presenter;

    public PaymentCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onVerifyError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onPaymentVerified(response);
    }
}

/*
 * Passes the provider-total reply from AccountPresenter.getAmount to onPaymentSuccessResponse, and
 * a network or conversion failure to onPaymentSuccessError.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class PaymentSuccessCallback implements Callback<Success> {

    /**
     * The presenter is kept so that the view is read when the reply is delivered, not when the
     * call starts.
     */
    public final AccountPresenter presenter;

    public PaymentSuccessCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onPaymentSuccessError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onPaymentSuccessResponse(response);
    }
}

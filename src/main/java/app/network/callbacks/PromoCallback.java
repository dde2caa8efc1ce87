/*
 * Routes a Success reply to onPaymentDone and a failure to onPaymentError2 on the
 * PaymentPresenter's view, the same pair that submitPayment uses inline.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class PromoCallback implements Callback<Success> {

    public final PaymentPresenter presenter;

    public PromoCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onPaymentError2(t);
    }

    /**
     * Any HTTP status arrives here, so the view must check it.
     */
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onPaymentDone(response);
    }
}

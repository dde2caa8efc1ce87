package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Responses are passed to onPaymentDone without checking them; any failure goes to onPaymentError.
 */
public class PromoCallback implements u.d_2<Success> {

    public final PaymentPresenter presenter;

    public PromoCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onPaymentError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onPaymentDone(response);
    }
}

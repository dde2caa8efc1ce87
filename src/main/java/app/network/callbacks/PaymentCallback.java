package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Passes payment verification results to PaymentPresenter's view unchanged; failures go to
 * onVerifyError, responses to onPaymentVerified.
 */
public class PaymentCallback implements u.d_2<Success> {

    public final PaymentPresenter presenter;

    public PaymentCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onVerifyError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onPaymentVerified(response);
    }
}

package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Passes payment success results to AccountPresenter's view, which checks the response itself.
 */
public class PaymentSuccessCallback implements u.d_2<Success> {

    public final AccountPresenter presenter;

    public PaymentSuccessCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onPaymentSuccessError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onPaymentSuccessResponse(response);
    }
}

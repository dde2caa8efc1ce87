package app.network.callbacks;

import com.app.nebby_user.modal.RazorVrfy;

/**
 * Failures share onPaymentError with PromoCallback, so the view cannot tell the two calls apart by
 * method.
 */
public class RazorVerifyCallback implements u.d_2<RazorVrfy> {

    public final PaymentPresenter presenter;

    public RazorVerifyCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<RazorVrfy> call, Throwable t) {
        presenter.view.onPaymentError(t);
    }

    @Override
    public void onResponse(u.b<RazorVrfy> call, u.x<RazorVrfy> response) {
        presenter.view.onRazorVerified(response);
    }
}

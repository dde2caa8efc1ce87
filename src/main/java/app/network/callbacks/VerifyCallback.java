package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Verify status results go to AccountPresenter's view unchanged, and failures to
 * onVerifyStatusError.
 */
public class VerifyCallback implements u.d_2<Success> {

    public final AccountPresenter presenter;

    public VerifyCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onVerifyStatusError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onVerifyStatusResponse(response);
    }
}

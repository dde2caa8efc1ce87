package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Confirmation results go to AccountPresenter's view; the response status is not checked here.
 */
public class ConfirmCallback implements u.d_2<Success> {

    public final AccountPresenter presenter;

    public ConfirmCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onConfirmError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onConfirmResponse(response);
    }
}

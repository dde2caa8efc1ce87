package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Hands the generic Success response to AccountPresenter's view without inspecting it.
 */
public class ResponseCallback implements u.d_2<Success> {

    public final AccountPresenter presenter;

    public ResponseCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onResponseError(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onResponseReceived(response);
    }
}

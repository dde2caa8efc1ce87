package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Sends removal results to the OrderView unchanged; response status is left for the view to check.
 */
public class RemoveCodeCallback implements u.d_2<Success> {

    public final OrderPresenter presenter;

    public RemoveCodeCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onFailureRemoveCode(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onSuccessRemoveCode(response);
    }
}

package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Reports through the bidding-specific removal methods, kept separate from RemoveCodeCallback's
 * onSuccessRemoveCode and onFailureRemoveCode.
 */
public class RemoveBiddingCallback implements u.d_2<Success> {

    public final OrderPresenter presenter;

    public RemoveBiddingCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<Success> call, Throwable t) {
        presenter.view.onFailureRemoveCodeBidding(t);
    }

    @Override
    public void onResponse(u.b<Success> call, u.x<Success> response) {
        presenter.view.onSuccessRemoveCodeBidding(response);
    }
}

/*
 * Forwards a Success reply to onSuccessRemoveCodeBidding and a failure to
 * onFailureRemoveCodeBidding on the OrderPresenter's view, unchanged.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RemoveBiddingCallback implements Callback<Success> {

    public final OrderPresenter presenter;

    public RemoveBiddingCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onFailureRemoveCodeBidding(t);
    }

    /**
     * Any HTTP status, including error codes, reaches onResponse, so the view must check it.
     */
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onSuccessRemoveCodeBidding(response);
    }
}

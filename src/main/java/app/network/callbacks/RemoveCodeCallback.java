/*
 * Forwards a Success reply to onSuccessRemoveCode and a failure to onFailureRemoveCode on the
 * OrderPresenter's view, leaving all checks to the view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RemoveCodeCallback implements Callback<Success> {

    /**
     * It shares the OrderPresenter view with RemoveBiddingCallback but uses the non-bidding pair
     * of methods.
     */
    public final OrderPresenter presenter;

    public RemoveCodeCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onFailureRemoveCode(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onSuccessRemoveCode(response);
    }
}

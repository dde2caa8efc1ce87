/*
 * Forwards a Success reply to onVerifyStatusResponse and a failure to onVerifyStatusError on the
 * AccountPresenter's view, leaving checks to the view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class VerifyCallback implements Callback<Success> {

    /**
     * The view is read from the presenter when the reply arrives.
     */
    public final AccountPresenter presenter;

    public VerifyCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onVerifyStatusError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onVerifyStatusResponse(response);
    }
}

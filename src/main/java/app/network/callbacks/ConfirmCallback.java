/*
 * Forwards the Success reply or failure of a confirm call to the AccountPresenter's view without
 * inspecting it; the view checks the HTTP status and body itself.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ConfirmCallback implements Callback<Success> {

    public final AccountPresenter presenter;

    public ConfirmCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        // Only network and conversion failures reach here; HTTP error codes still go to
        // onConfirmResponse.
        presenter.view.onConfirmError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onConfirmResponse(response);
    }
}

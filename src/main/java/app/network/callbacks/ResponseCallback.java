/*
 * Forwards a Success reply to onResponseReceived and a failure to onResponseError on the
 * AccountPresenter's view, leaving status checks to the view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ResponseCallback implements Callback<Success> {

    public final AccountPresenter presenter;

    public ResponseCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onResponseError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        // Any HTTP status lands here, including error codes, for which Retrofit gives a null body.
        presenter.view.onResponseReceived(response);
    }
}

/*
 * A standalone callback with the same routing as printRazorSuccess. Any HTTP response goes to the
 * presenter view's handleVerifyResponse, and a failed call goes to showVerifyFailure.
 */
package app.callbacks;

import com.app.nebby_user.modal.RazorVrfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RazorVerifyCallback implements Callback<RazorVrfy> {

    public final RazorVerifyPresenter presenter;

    public RazorVerifyCallback(RazorVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RazorVrfy> call, Response<RazorVrfy> response) {
        presenter.view.handleVerifyResponse(response);

    }

    @Override
    public void onFailure(Call<RazorVrfy> call, Throwable t) {
        presenter.view.showVerifyFailure(t);
    }
}

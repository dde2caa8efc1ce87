/*
 * Retrofit callback for the status check. Every HTTP response, including error status codes, goes
 * to the presenter's view through showStatus. Network or conversion failures go to showError.
 */
package app.status;

import com.app.nebby_user.modal.StatusModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusCallback implements Callback<StatusModal> {
    public final StatusPresenter presenter;

    public StatusCallback(StatusPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResponse(Call<StatusModal> call, Response<StatusModal> response) {
        presenter.view.showStatus(response);
    }

    public void onFailure(Call<StatusModal> call, Throwable t) {
        presenter.view.showError(t);
    }
}

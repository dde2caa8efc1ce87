/*
 * Forwards a User reply to onRescheduleUserLoaded and a failure to onRescheduleUserError on the
 * ReschedulePresenter's view, unchanged.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.User;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class UserCallback implements Callback<User> {

    public final ReschedulePresenter presenter;

    public UserCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        presenter.view.onRescheduleUserError(t);
    }

    /**
     * Error HTTP statuses also land here, so the view must check the response.
     */
    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        presenter.view.onRescheduleUserLoaded(response);
    }
}

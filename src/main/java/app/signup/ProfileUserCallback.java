/*
 * Passes a User request's reply or failure to the presenter's view as a profile result. HTTP error
 * codes also arrive as a response.
 */
package app.signup;

import com.app.nebby_user.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUserCallback implements Callback<User> {
    public final SignupPresenter presenter;

    public ProfileUserCallback(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        this.presenter.view.onProfileFailure(t);
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        this.presenter.view.onProfileResponse(response);
    }

}

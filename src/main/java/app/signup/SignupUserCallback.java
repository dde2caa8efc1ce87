/*
 * Routes a User request's outcome to the view's onUserResponse or onUserFailure. Any HTTP reply,
 * even an error code, counts as a response.
 */
package app.signup;

import com.app.nebby_user.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignupUserCallback implements Callback<User> {
    public final SignupPresenter presenter;

    public SignupUserCallback(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        this.presenter.view.onUserFailure(t);
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        this.presenter.view.onUserResponse(response);
    }
}

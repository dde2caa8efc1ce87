/*
 * Routes a User request's outcome to the view's register methods. The view is looked up through
 * the presenter each time a result arrives.
 */
package app.signup;

import com.app.nebby_user.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterUserCallback implements Callback<User> {
    public final SignupPresenter presenter;

    public RegisterUserCallback(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        presenter.view.onRegisterFailure(t);
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        presenter.view.onRegisterResponse(response);
    }
}

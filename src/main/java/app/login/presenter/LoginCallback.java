/*
 * Retrofit callback for a User login call: a thrown failure goes to loginErrorResponse and any
 * HTTP response goes to loginResponse on the presenter's view, which is looked up when the
 * callback runs.
 */
package app.login.presenter;

import com.app.nebby_user.modal.User;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<User> {
    public final LoginPresenter presenter;
    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        LoginView loginView = this.presenter.loginView;
        // A null view, for example before attachView, throws NullPointerException here.
        Objects.requireNonNull(loginView);
        loginView.loginErrorResponse(t);
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        LoginView loginView = this.presenter.loginView;
        Objects.requireNonNull(loginView);
        loginView.loginResponse(response);
    }
}

/*
 * Sends login OTP requests and passes the results to a LoginView. attachView must run first: it
 * stores the view and creates an ApiProvider only if none is set. Both request methods post the
 * same login call; they differ only in whether the phone number is handed back to the view with
 * the response. Callbacks read loginView when they fire, so the view attached at that moment
 * receives the results.
 */
package app.login.presenter;

import app.network.api.ApiProvider;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.User;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginPresenter {
    public LoginView loginView;
    public ApiProvider loginRepository;

    public final void attachView(LoginView loginView) {
        this.loginView = loginView;

        // An existing repository is kept, so repeated attachView calls reuse one provider.
        if (loginRepository == null)
            loginRepository = new ApiProvider();
    }

    public final void requestLoginOtpWithNumber(LoginRequest request, String number) {
        ApiProvider loginRepository = this.loginRepository;
        // Throws NullPointerException before anything is sent if no repository has been set.
        Objects.requireNonNull(loginRepository);
        loginRepository.getUserApi().login(request).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                LoginView loginView = LoginPresenter.this.loginView;
                Objects.requireNonNull(loginView);
                // The number comes from the method argument, not from the request, and is passed
                // back alongside the response.
                loginView.loginOtpResponse(response, number);
            }

            // On failure the view is notified through loginOtpError.
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                LoginView loginView = LoginPresenter.this.loginView;
                Objects.requireNonNull(loginView);
                loginView.loginOtpError(t);
            }
        });
    }

    /**
     * As in requestLoginOtpWithNumber, failures here reach the view through loginOtpError.
     */
    public final void requestLoginOtp(LoginRequest request) {
        ApiProvider loginRepository = this.loginRepository;
        Objects.requireNonNull(loginRepository);
        loginRepository.getUserApi().login(request).enqueue(new Callback<User>() {
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                LoginView loginView = LoginPresenter.this.loginView;
                Objects.requireNonNull(loginView);
                loginView.loginOtpError(t);
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                LoginView loginView = LoginPresenter.this.loginView;
                Objects.requireNonNull(loginView);
                // Uses the one-argument loginOtpResponse overload, so no number reaches the view.
                loginView.loginOtpResponse(response);
            }
        });
    }
}

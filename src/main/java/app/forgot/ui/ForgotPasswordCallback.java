/*
 * Retrofit callback for the forgot-password call that passes each outcome to the presenter's view:
 * a failed call goes to forgotPasswordError, and any HTTP response, error codes included, goes to
 * forgotPasswordResponse.
 */
package app.forgot.ui;

import com.app.nebby_user.user.forgot.ForgotPwd;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordCallback implements Callback<ForgotPwd> {
    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordCallback(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ForgotPwd> call, Throwable t) {
        ForgotPasswordView view = this.presenter.view;
        // The view is read when the reply arrives; if it is null, NullPointerException is thrown
        // here.
        Objects.requireNonNull(view);
        view.forgotPasswordError(t);
    }

    @Override
    public void onResponse(Call<ForgotPwd> call, Response<ForgotPwd> response) {
        ForgotPasswordView view = this.presenter.view;
        Objects.requireNonNull(view);
        view.forgotPasswordResponse(response);
    }
}

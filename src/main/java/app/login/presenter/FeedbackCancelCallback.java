/*
 * Retrofit callback for a SrvcFeedbackRequest call that sends the outcome to the login presenter's
 * view: transport or parsing failures go to onFailureCancelFeedBack, and every HTTP response,
 * successful or not, goes to onSuccessCancelFeedBack.
 */
package app.login.presenter;

import com.app.nebby_user.modal.SrvcFeedbackRequest;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCancelCallback implements Callback<SrvcFeedbackRequest> {
    public final LoginPresenter presenter;
    public FeedbackCancelCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SrvcFeedbackRequest> call, Throwable t) {
        LoginView loginView = this.presenter.loginView;
        Objects.requireNonNull(loginView);
        loginView.onFailureCancelFeedBack(t);
    }

    @Override
    public void onResponse(Call<SrvcFeedbackRequest> call, Response<SrvcFeedbackRequest> response) {
        // Despite the method name, non-2xx responses land here too, so the receiver has to check
        // isSuccessful() itself.
        LoginView loginView = this.presenter.loginView;
        Objects.requireNonNull(loginView);
        loginView.onSuccessCancelFeedBack(response);
    }
}

/*
 * Routes a Success reply to the presenter's current view: showSuccess on a response and
 * showNetworkError on failure. The view is read at completion and must be non-null then, or
 * requireNonNull throws.
 */
package app.profile.ui;

import com.app.nebby_user.modal.Success;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessCallback implements Callback<Success> {
    public final ProfilePresenter presenter;

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showNetworkError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        ProfileView view = presenter.view;
        Objects.requireNonNull(view);
        view.showSuccess(response);
    }

    public SuccessCallback(ProfilePresenter n) {
        presenter = n;
    }
}

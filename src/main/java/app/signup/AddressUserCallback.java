/*
 * Retrofit callback for a User request that reports to the presenter's view through the profile
 * pair of methods, the same pair ProfileUserCallback uses.
 */
package app.signup;

import com.app.nebby_user.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressUserCallback implements Callback<User> {
    public final SignupPresenter presenter;

    public AddressUserCallback(SignupPresenter presenter) {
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

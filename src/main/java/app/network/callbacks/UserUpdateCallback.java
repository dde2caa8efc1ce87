/*
 * Forwards a User reply, unchecked, to onUserUpdated on the UserRepository's view; a failed call
 * produces no call on the view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.User;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class UserUpdateCallback implements Callback<User> {
    public final UserRepository holder;

    public UserUpdateCallback(UserRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        holder.view.onUserUpdated(response);
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {

    }
}

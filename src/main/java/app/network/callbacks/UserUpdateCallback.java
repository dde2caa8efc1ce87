package app.network.callbacks;

import com.app.nebby_user.modal.User;

/**
 * Forwards an update reply to onUserUpdated on the holder's view.
 */
public class UserUpdateCallback implements u.Callback<User> {
    public final UserRepository holder;

    public UserUpdateCallback(UserRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<User> call, u.Response<User> response) {
        holder.view.onUserUpdated(response);
    }

    @Override
    public void onFailure(u.Call<User> call, Throwable t) {

    }
}

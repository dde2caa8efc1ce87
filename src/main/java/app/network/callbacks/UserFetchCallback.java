package app.network.callbacks;

import com.app.nebby_user.modal.User;

/**
 * Forwards a user reply to onUserLoaded on the holder's view.
 */
public class UserFetchCallback implements u.Callback<User> {
    public final UserRepository holder;

    public UserFetchCallback(UserRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<User> call, u.Response<User> response) {
        holder.view.onUserLoaded(response);
    }

    @Override
    public void onFailure(u.Call<User> call, Throwable t) {

    }
}

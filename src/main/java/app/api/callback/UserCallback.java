/*
 * Receives a User response when loaded and when updated; declares no failure handler.
 */
package app.api.callback;

import com.app.nebby_user.modal.User;

import retrofit2.Response;

public interface UserCallback {
    void onUserLoaded(Response<User> response);
    void onUserUpdated(Response<User> response);
}

/*
 * Receives three kinds of User results, register, profile and user, each either as a response or
 * as a failure.
 */
package app.signup;

import com.app.nebby_user.modal.User;

import retrofit2.Response;

public interface SignupView {


    void onRegisterFailure(Throwable t);

    void onProfileFailure(Throwable t);

    void onUserResponse(Response<User> response);

    void onUserFailure(Throwable t);

    void onProfileResponse(Response<User> response);

    void onRegisterResponse(Response<User> response);
}

/*
 * Receives forgot-password outcomes from ForgotPasswordCallback: the HTTP response, or the
 * throwable of a failed call.
 */
package app.forgot.ui;

import com.app.nebby_user.user.forgot.ForgotPwd;

import retrofit2.Response;

/**
 * Forgot Password
 */
public interface ForgotPasswordView {
    void forgotPasswordResponse(Response<ForgotPwd> response);
    void forgotPasswordError(Throwable t);
}

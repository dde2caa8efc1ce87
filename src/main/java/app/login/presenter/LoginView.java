/*
 * Callbacks for the login screen: login and OTP results each arrive as a Retrofit response or a
 * throwable, and the cancel-feedback call reports through its own pair.
 */
package app.login.presenter;

import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.User;

import retrofit2.Response;

public interface LoginView {
    void loginErrorResponse(Throwable t);
    void loginResponse(Response<User> response);
    void loginOtpResponse(Response<User> response, String number);
    void loginOtpError(Throwable t);
    void loginOtpResponse(Response<User> response);

    void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response);

    void onFailureCancelFeedBack(Throwable t);
}

package app.core.base.otp;

/**
 * Told by OtpView when the user has typed as many digits as the view holds.
 */
public interface OtpCompletionListener {
    void onOtpCompleted(String otp);
}

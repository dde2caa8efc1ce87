/*
 * Keeps a reference to an OTPActivity as an OtpReceiver.OtpListener. It adds no other behaviour.
 */
package app.callbacks;

import com.app.nebby_user.OTPActivity;

import app.otp.OtpReceiver;

public class OtpActivityListener implements OtpReceiver.OtpListener {

    public final OTPActivity activity;

    public OtpActivityListener(OTPActivity activity) {
        this.activity = activity;
    }
}

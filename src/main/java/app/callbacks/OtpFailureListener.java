/*
 * Failure callback for a Google Play services task on the OTP screen; it keeps no activity
 * reference and does nothing on failure.
 */
package app.callbacks;

import com.app.nebby_user.OTPActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class OtpFailureListener implements OnFailureListener {
    public OtpFailureListener(OTPActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}

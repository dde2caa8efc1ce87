/*
 * Success callback for a Google Play services Void task on the OTP screen; it keeps no activity
 * reference and takes no action.
 */
package app.callbacks;

import com.app.nebby_user.OTPActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class OtpSuccessListener implements OnSuccessListener<Void> {
    public OtpSuccessListener(OTPActivity activity) {
    }

    @Override
    public void onSuccess(Void result) {

    }
}

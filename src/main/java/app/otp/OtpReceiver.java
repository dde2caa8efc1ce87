package app.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.callbacks.OtpActivityListener;

/**
 * Receives the SMS retriever broadcast. On success the consent screen it carries is started
 * through the OTP screen's launcher, which reads the code from the shared message.
 */
public class OtpReceiver extends BroadcastReceiver {

    public OtpListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        if (consentIntent != null && listener instanceof OtpActivityListener) {
            ((OtpActivityListener) listener).activity.activityResultLauncher.launch(consentIntent);
        }
    }

    /**
     * Declares no members; the receiver reaches the OTP screen through OtpActivityListener.
     */
    public interface OtpListener {
    }
}

/*
 * Watches incoming SMS for a sender address containing "OTPSMS", keeps only the digits of that
 * message's body, and writes them into the OTP view of the activity held by the static listener.
 */
package com.app.nebby_user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.app.nebby_user.OTPActivity.OtpListener;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Set from outside; while it is null, matched codes are read but discarded.
     */
    public static OtpListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {


        Bundle intentExtras = intent.getExtras();
        // Starts as an empty array so a missing extras bundle loops zero times.
        Object[] extras = new Object[0];
        if (intentExtras != null)
            extras = (Object[]) intentExtras.get("pdus");
        if (extras != null)
            for (Object pdu : extras) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                String address = sms.getDisplayOriginatingAddress();
                if (address.contains("OTPSMS")) {
                    // Keep only the digits of the one-time code
                    String message = sms.getMessageBody();
                    message = message.replaceAll("[^0-9]", "");
                    if (listener != null) {
                        OtpListener otpListener = listener;
                        otpListener.activity.otpView.setText(message);
                    }
                    // Stops at the first matching PDU, so later parts of the same broadcast are
                    // ignored.
                    break;
                }
            }
    }
}

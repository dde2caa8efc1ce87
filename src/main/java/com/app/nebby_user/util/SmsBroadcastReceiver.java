/*
 * Receives SMS Retriever broadcasts and branches on the status code they carry. On SUCCESS it
 * reads the message text from the extras, and on TIMEOUT it calls onRefresh on the listener if one
 * has been set. Other actions and status codes pass through without effect.
 */
package com.app.nebby_user.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.cart.RefreshListener;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Optional callback; when null, a timeout is ignored.
     */
    public RefreshListener listener=null;
    @Override
    public  void onReceive(Context context, Intent intent) {
        // Checking the action keeps broadcasts other than SMS retrieval from being handled.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The Retriever puts a Status in the extras that tells success from timeout.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String Message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if (listener!=null){
                        listener.onRefresh();
                    }
                    break;
            }
        }
    }
}

/*
 * Turns a notification action into an app-wide broadcast that carries the bid id. An ACCEPT extra
 * of "yes" sends an "ACCEPT" broadcast under the key bidId. Otherwise a REJECT extra of "no" sends
 * the same action under the key bidId1.
 */
package com.app.nebby_user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }else{
            String bidId = intent.getStringExtra("bidId");
            String ACCEPT = intent.getStringExtra("ACCEPT");
            String REJECT = intent.getStringExtra("REJECT");
            // ACCEPT takes precedence. REJECT is read only when ACCEPT is absent, and any other
            // value ends the call without a broadcast.
            if(ACCEPT != null) {
                if (!ACCEPT.equalsIgnoreCase("yes"))  {
                    return;
                }
                Intent action = new Intent("ACCEPT");
                action.putExtra("bidId", bidId);
                context.sendBroadcast(action);
            }else {
                if (!REJECT.equalsIgnoreCase("no"))  {
                    return;
                }
                Intent action = new Intent("ACCEPT");
                action.putExtra("bidId1", bidId);
                context.sendBroadcast(action);
            }
        }
    }
}

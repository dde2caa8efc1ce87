/*
 * Feeds data messages to the messaging service and checks what it produces: the notification, its
 * tap and action intents, the local notiFresh broadcast and the delivery status written to the
 * stored notification. The push helper sets up a fresh service for each call. It delivers a
 * message whose "msg" data field holds the JSON payload and returns the newest notification the
 * shadow NotificationManager holds.
 */
package com.app.nebby_user.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.NotificationActionReceiver;
import com.app.nebby_user.modal.User;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J22 push: a data message becomes the notification, the local broadcasts and the receipt its code sends. */
@RunWith(AppRunner.class)
public class MyFirebaseMessagingService1Test {

    @Rule
    public final Backend backend = new Backend();

    private final Context app = RuntimeEnvironment.getApplication();

    private Notification push(String json) {
        MyFirebaseMessagingService1 service = Robolectric.setupService(MyFirebaseMessagingService1.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("msg", json).build());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest posted notification is taken as the one this push made. With nothing posted,
        // get(-1) throws.
        return posted.get(posted.size() - 1);
    }

    @Test
    public void aChatPushNotifiesRefreshesTheBellAndOpensTheChat() throws Exception {
        JsonObject ravi = backend.signUp("9876543211", "Ravi");
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        // This stores a real notification row, so the noti_id in the payload points at a row whose
        // status can change.
        backend.call(ravi.get("token").getAsString(), "secure/api/web/merchant/ntfy/send/chat", Map.of("receiverId", asha.id, "usrReqId", "77", "msg", "At five"));
        List<Map<String, Object>> stored = BackendServer.store().table("notifications");
        User.clearUser();
        User.saveUser(asha);
        List<String> local = new ArrayList<>();
        // The receiver records the action of every local broadcast that matches notiFresh.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        }, new IntentFilter("notiFresh"));

        // The payload is type 11, a chat push. It carries the stored row's id as noti_id and both
        // parties' ids and names.
        Notification shown = push("{\"type\":\"11\",\"title\":\"Message from Ravi\",\"body\":\"At five\",\"noti_id\":\"" + stored.get(0).get("id") + "\",\"usrReqId\":\"77\","
                + "\"sndrId\":\"" + ravi.get("id").getAsString() + "\",\"sndrNm\":\"Ravi\",\"recvrId\":\"" + asha.id + "\",\"recvrNm\":\"Asha\"}");

        assertEquals("Message from Ravi", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), opens.getComponent().getClassName());
        // rootname joins the receiver's name and id, the sender's name and id, and then "ReqstId-"
        // with the request id 77.
        assertEquals("Asha" + asha.id + "Ravi" + ravi.get("id").getAsString() + "ReqstId-77", opens.getStringExtra("rootname"));
        // Exactly one notiFresh broadcast must arrive, not more.
        backend.until(() -> local.equals(List.of("notiFresh")));
        // The service reports receipt, and the stored row's ntfyStatus becomes Delivered.
        backend.until(() -> "Delivered".equals(stored.get(0).get("ntfyStatus")));
    }

    @Test
    public void aRescheduleAsksToAcceptOrRejectFromTheNotification() throws Exception {
        User.clearUser();
        User.saveUser(new Gson().fromJson(backend.signUp("9876543211", "Ravi"), User.class));
        // Type 12 is a reschedule for bid B7, shown with action buttons.
        Notification shown = push("{\"type\":\"12\",\"title\":\"Reschedule request\",\"body\":\"Tomorrow at 10?\",\"bidId\":\"B7\"}");

        assertEquals("ACCEPT", shown.actions[0].title.toString());
        // Both action intents are fired, and then the looper is idled so their broadcasts are
        // recorded.
        shown.actions[0].actionIntent.send();
        shown.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last two broadcasts come from the two actions in firing order. Both carry the action
        // ACCEPT and are told apart only by the extra key, bidId against bidId1.
        Intent accept = sent.get(sent.size() - 2), reject = sent.get(sent.size() - 1);
        assertEquals("ACCEPT", accept.getAction());
        assertEquals("B7", accept.getStringExtra("bidId"));
        assertEquals("ACCEPT", reject.getAction());
        assertEquals("B7", reject.getStringExtra("bidId1"));
    }

    @Test
    public void aPushOfATypeWithNoScreenOfItsOwnIsStillShown() throws Exception {
        // Type 14 carries only a title and a body, and must still post a notification with that
        // title.
        Notification shown = push("{\"type\":\"14\",\"title\":\"Offer\",\"body\":\"Ten percent off\"}");
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}

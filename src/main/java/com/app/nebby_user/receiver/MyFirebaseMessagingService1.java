/*
 * Receives Firebase Cloud Messaging events and turns them into system notifications. onCreate
 * builds the FirebaseRegistrar and the raw ringtone URI that the other callbacks use. onNewToken
 * stores each new token and sends it to the server when a user is signed in. onMessageReceived
 * parses the JSON in the "msg" data key and reports any noti_id. It maps the numeric "type" to
 * local broadcasts, cached User updates and a target activity Intent, then posts one notification
 * on the shared channel; messages with no data go to showNotification. Types 7 and 12 hand off to
 * showDefaultNotification and showBidNotification, which read the title, body and targetIntent
 * fields that onMessageReceived has just set.
 */
package com.app.nebby_user.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.callback.CityTagCallback;
import app.network.callbacks.FirebaseRegistrar;
import app.network.callbacks.FirebaseTokenCallback;
import com.app.nebby_user.ChatActivity;
import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.NotificationActionReceiver;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.drawer.partner_register.GalaryActivity;
import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;
import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.UpdatetokenRequest;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oceana.bm.R;
import com.squareup.picasso.Picasso;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService1 extends FirebaseMessagingService implements CityTagCallback {

    /**
     * Sound for builders in showDefaultNotification, showBidNotification and the type 65 picture
     * notification; set in onCreate, so it is null until the service is created.
     */
    public Uri ringtoneUri;
    /**
     * Holds the builder most recently made by onMessageReceived; the helper methods build their
     * own local builders instead.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Created in onCreate and used by onNewToken and the noti_id report, so both depend on
     * onCreate having run first.
     */
    public FirebaseRegistrar repository;
    /**
     * Reset to null for every data message, then chosen by type; showNotification and
     * showDefaultNotification open whatever it holds when they run.
     */
    public Intent targetIntent;
    /**
     * Filled from the message before the type switch, so showDefaultNotification shows the current
     * message's text.
     */
    public String title = "";
    public String body = "";
    /**
     * Keeps the bid Intent last built by showBidNotification.
     */
    public Intent i;

    /**
     * No setup here; the fields that need a Context are set in onCreate.
     */
    public MyFirebaseMessagingService1() {
    }

    /**
     * The token is always saved locally; the server update runs only for a signed-in user, and its
     * response goes to a FirebaseTokenCallback tied to the same repository.
     */
    @Override
    public void onNewToken(String token) {
        Token.saveToken(token);
        if (User.getUser() != null) {
            UpdatetokenRequest reqModel = new UpdatetokenRequest();
            reqModel.userId = User.getUser().id;
            reqModel.dvcTkn = token;
            repository.apiClient.getService().updateDeviceToken(reqModel).enqueue(new FirebaseTokenCallback(repository));
        }
    }

    /**
     * Posts the feedback notification for type 7 using the title, body and targetIntent fields, so
     * those must be set before the call. The fixed id 7 serves as both the PendingIntent request
     * code and the notification id, so each new feedback notification replaces the one before it.
     */
    public final void showDefaultNotification() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The parent stack is added so that Back from the opened activity goes through its
        // declared parents instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(this.targetIntent);
        int notificationId = 7;
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, 134217728);


        String packageName = this.getApplicationContext().getPackageName();

        // Builds an android.resource URI to the bundled raw ringtone, used as the channel sound
        // below.
        Uri deafaultRingtin = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.ringtone);


        NotificationManager notificationManagerCompat2;

        notificationManagerCompat2 = (NotificationManager) this.getApplicationContext().getSystemService(this.getApplicationContext().NOTIFICATION_SERVICE);

        NotificationManager notifManager;
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.bm_hom_logo);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(body);
        notificationBuilder.setStyle(bigStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(ringtoneUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26+; below that the builder's own sound applies. Android
        // applies a channel's sound and importance only when that id is first created, so
        // whichever method creates the shared channel id first fixes those settings.
        if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription(String.valueOf(notificationId));
            notificationChannel.setSound(deafaultRingtin, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationChannel.enableVibration(true);
            if (notificationManagerCompat2 != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }

        }


        // Id 7 matches the request code above, so the tap intent and the notification are replaced
        // together.
        notifManager.notify(7, notificationBuilder.build());
    }

    /**
     * Handles notification-only messages. It opens targetIntent if one is left in the field,
     * otherwise HomeActivity. FLAG_ACTIVITY_CLEAR_TOP is added to that field Intent itself, so the
     * flag stays on it afterwards.
     */
    public final void showNotification(String messageTitle, String messageBody) {
        if (targetIntent == null) {
            targetIntent = new Intent(this, HomeActivity.class);
        }
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 0 with FLAG_ONE_SHOT lets the tap intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_ONE_SHOT);


        String channelId = getString(R.string.default_notification_channel_id);

        String packageName = this.getApplicationContext().getPackageName();

        Uri deafaultRingtin = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.ringtone);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.bm_hom_logo);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(deafaultRingtin);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Seconds since the epoch reduced below Integer.MAX_VALUE give a per-second id. For
        // example, 2,147,483,650 seconds becomes 3. Two notifications posted in the same second
        // share an id, and the later one replaces the earlier.
        int rand = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);

        // This channel is named "Deal Hub" and uses sonification audio attributes. It shares
        // channelId with the other methods, so only the first creation sets its sound.
        if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            String channel_name = "Deal Hub";


            NotificationChannel notificationChannel = new NotificationChannel(channelId, channel_name, importance);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(deafaultRingtin, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());

            notificationChannel.enableVibration(true);
            notifManager.createNotificationChannel(notificationChannel);

        }
        notificationBuilder.setSound(deafaultRingtin);

        Notification notification = notificationBuilder.build();

        notifManager.notify(rand, notification);
    }

    /**
     * Posts a bid notification with ACCEPT and REJECT buttons. The buttons broadcast to
     * NotificationActionReceiver with the bidId, and the "ACCEPT" or "REJECT" extra tells them
     * apart. Tapping the body opens HomeActivity on the bid action.
     */
    public final void showBidNotification(String messageTitle, String messageBody, final String bidId) {
        i = new Intent(this, HomeActivity.class);
        i.setAction("bid");
        i.putExtra("fromAcceptNoti", "true");
        i.putExtra("bidding", "bidding");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(i);
        int notificationId = 2121;
        // Fixed id 2121 is used for both the request code and the notification, so a newer bid
        // notification replaces an older one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, 134217728);
        String packageName = this.getApplicationContext().getPackageName();

        Uri deafaultRingtin = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.ringtone);
        NotificationManager notificationManagerCompat2;

        notificationManagerCompat2 = (NotificationManager) this.getApplicationContext().getSystemService(this.getApplicationContext().NOTIFICATION_SERVICE);
        NotificationManager notifManager;
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.drawable.bm_hom_logo);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setSound(ringtoneUri);
        notificationBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(messageBody);
        notificationBuilder.setStyle(bigStyle);

        notificationBuilder.setContentIntent(pendingIntent);
        notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent yes = new Intent(this, NotificationActionReceiver.class);
        yes.putExtra("ACCEPT", "yes");
        yes.putExtra("bidId", bidId);
        yes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent No = new Intent(this, NotificationActionReceiver.class);
        No.putExtra("REJECT", "no");
        No.putExtra("bidId", bidId);
        No.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request codes 0 and 1 keep the two broadcast PendingIntents distinct.
        // FLAG_CANCEL_CURRENT replaces any earlier ones, so the buttons carry the newest bidId.
        PendingIntent yesPI = PendingIntent.getBroadcast(this, 0, yes, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent noPI = PendingIntent.getBroadcast(this, 1, No, PendingIntent.FLAG_CANCEL_CURRENT);

        notificationBuilder.addAction(R.drawable.ic_noti_yes, "ACCEPT", yesPI);
        notificationBuilder.addAction(R.drawable.ic_noti_no, "REJECT", noPI);
        // The device vibrates for 500 ms right away, apart from the channel's own vibration
        // setting; VibrationEffect is used on API 26+ and the plain millisecond call below that.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(deafaultRingtin, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationChannel.enableVibration(true);
            if (notificationManagerCompat2 != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }

        } else {
            v.vibrate(500);
        }


        // Same id 2121 as the PendingIntent request code above.
        notifManager.notify(2121, notificationBuilder.build());
    }

    /**
     * Nothing is done when the server reports dropped pending messages.
     */
    @Override
    public void onDeletedMessages() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getData();
        String bodyLog = "body=" + remoteMessage.getData();


        // Messages with a data payload take the JSON path; the others fall through to the
        // notification payload in the else branch.
        if (remoteMessage.getData().size() > 0) {
            try {
                // The whole payload is read from the "msg" key. Any parse failure, missing
                // required field or bad type reaches the outer catch, and then no notification is
                // shown.
                JSONObject object = new JSONObject(remoteMessage.getData().get("msg"));

                String check = "Check::::::" + object;

                // A payload without "type" is ignored entirely, and the noti_id report below is
                // skipped too.
                if (!object.has("type")) {
                    return;
                }
                // Reports the notification id with the user's token, only when a user is signed
                // in; this happens before the type filter, so silent types 0 and -1 are reported
                // too.
                if(object.has("noti_id")){
                   String notiid= object.getString("noti_id");
                    if(User.getUser() != null)
                    repository.registerDevice(User.getUser().getToken(),notiid);
                }


                // "type" must be a numeric string; anything else throws and is caught below, so
                // nothing is shown.
                int typeNoti = Integer.parseInt(object.getString("type"));

                // Types 0 and -1 are silent: they are reported but produce no notification or
                // broadcast.
                if (typeNoti == 0 || typeNoti == -1)
                    return;

                // Both "title" and "body" are required; getString throws if either is missing.
                title = object.getString("title");
                body = object.getString("body");
                // Cleared so an intent from an earlier message cannot be reused when this type
                // sets none.
                targetIntent = null;

                // Types 4 and 61 are handled only here; neither chain below matches them, so this
                // intent stays.
                if (typeNoti == 4 || typeNoti == 61) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBidacceptLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                    targetIntent.putExtra("bidding", "bidding");

                }
                // "notiFresh" goes out for every type that passes the filter, including 7 and 12,
                // which return early later.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("notiFresh"));
                NotificationManager notifManager = (NotificationManager) this.getApplicationContext().getSystemService(this.getApplicationContext().NOTIFICATION_SERVICE);

                // One value serves as both the PendingIntent request code and the notification id,
                // so each notification keeps its own extras.
                int rand = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);


                // First type chain: it mainly sends refresh broadcasts and routes to HomeActivity
                // actions or MyCreditActivity. No type here appears in the second chain, so at
                // most one chain sets targetIntent.
                if (typeNoti == 2) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBidLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                    targetIntent.putExtra("bidding", "bidding");

                } else if (typeNoti == 37 || typeNoti == 38 || typeNoti == 64) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBuynowLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                } else if (typeNoti == 3 || typeNoti == 58) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshNewLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                } else if (typeNoti == 5) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshAccept"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                    targetIntent.putExtra("fromAcceptNoti", "true");

                } else if (typeNoti == 56) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshNewLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                    targetIntent.putExtra("fromAcceptNoti", "true");

                } else if (typeNoti == 24) {
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                    targetIntent.putExtra("fromAcceptNoti", "true");
                } else if (typeNoti == 6 || typeNoti == 62) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBidCancelLead"));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBuynowCancelLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                    targetIntent.putExtra("fromAcceptNoti", "cancel");
                } else if (typeNoti == 23) {
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                    targetIntent.putExtra("fromAcceptNoti", "cancel");
                } else if (typeNoti == 7) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshAccept"));
                    targetIntent = new Intent(this, ServiceFeedbackActivity.class);
                    targetIntent.setAction("feedbackFromNotification");

                    // Each extra is read in turn. A missing field stops the copying at that point,
                    // but the catch lets the notification still be shown with whatever extras were
                    // already added; "picUrl" is optional.
                    try {
                        targetIntent.putExtra("srvcReqId", object.getString("srvcReqId"));
                        targetIntent.putExtra("feedUserId", object.getString("feedUserId"));
                        targetIntent.putExtra("bidId", object.getString("bidId"));
                        targetIntent.putExtra("prvdrNm", object.getString("prvdrNm"));
                        if (object.has("picUrl"))
                            targetIntent.putExtra("picUrl", object.getString("picUrl"));
                        targetIntent.putExtra("rating", object.getString("rating"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Returns early, so the generic builder and the "Deal Hub" channel code below
                    // do not run for type 7.
                    showDefaultNotification();
                    return;

                } else if (typeNoti == 8) {
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                    targetIntent.putExtra("fromAcceptNoti", "cancel");
                } else if (typeNoti == 9) {
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                    targetIntent.putExtra("fromAcceptNoti", "true");
                } else if (typeNoti == 10 || typeNoti == 59 || typeNoti == 39) {
                    targetIntent = new Intent(this, MyCreditActivity.class);
                    targetIntent.setAction("credit");
                } else if (typeNoti == 63) {
                    // Type 63 sends users who are signed out or not mobile-verified to login, and
                    // all others to credits.
                    if (User.getUser() == null || !User.getUser().isMobVrfd()) {

                        targetIntent = new Intent(this, LoginActivity.class);
                        targetIntent.setAction("login");
                    } else {
                        targetIntent = new Intent(this, MyCreditActivity.class);
                        targetIntent.setAction("credit");
                    }

                }

                // Second type chain, run after the first; types 14, 15, 16 and 18 set nothing and
                // so end on the HomeActivity fallback.
                if (typeNoti == 69) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBidLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");

                } else if (typeNoti == 11) {

                    // The chat room name puts both users' name+id in sorted order so both sides build the same one
                    if (User.getUser() != null && User.getUser().getId().equalsIgnoreCase(object.getString("sndrId"))) {
                        // Example: a current user "Ann" with id "u1" gives From "Annu1", and a
                        // receiver "Bob" with id "u2" gives To "Bobu2". "Annu1" sorts before
                        // "Bobu2", so t is "Annu1Bobu2ReqstId-" followed by usrReqId. If From
                        // equals To, t stays empty.
                        String From = User.getUser().getName() + "" + User.getUser().getId();
                        String To = object.getString("recvrNm") + "" + object.getString("recvrId");
                        String t = "";
                        if (From.compareTo(To) < 0) {
                            t = From + "" + To + "" + "ReqstId-" + object.getString("usrReqId");
                        } else if (From.compareTo(To) > 0) {
                            t = To + "" + From + "" + "ReqstId-" + object.getString("usrReqId");
                        }
                        targetIntent = new Intent(this, ChatActivity.class);
                        targetIntent.putExtra("toUserID", object.getString("recvrId"));
                        targetIntent.putExtra("rootname", t);
                        if (object.has("prvdrTyp") && object.getString("prvdrTyp") != null)
                            targetIntent.putExtra("prvdrTyp", object.getString("prvdrTyp"));
                        targetIntent.putExtra("usrReqId", object.getString("usrReqId"));
                    } if (User.getUser() != null && User.getUser().getId().equalsIgnoreCase(object.getString("recvrId"))) {

                        String From = User.getUser().getName() + "" + User.getUser().getId();
                        String To = object.getString("sndrNm") + "" + object.getString("sndrId");
                        String t = "";
                        if (From.compareTo(To) < 0) {
                            t = From + "" + To + "" + "ReqstId-" + object.getString("usrReqId");
                        } else if (From.compareTo(To) > 0) {
                            t = To + "" + From + "" + "ReqstId-" + object.getString("usrReqId");
                        }
                        targetIntent = new Intent(this, ChatActivity.class);
                        targetIntent.putExtra("toUserID", object.getString("sndrId"));
                        targetIntent.putExtra("rootname", t);
                        if (object.has("prvdrTyp") && object.getString("prvdrTyp") != null)
                            targetIntent.putExtra("prvdrTyp", object.getString("prvdrTyp"));
                        targetIntent.putExtra("usrReqId", object.getString("usrReqId"));
                    }
                } else if (typeNoti == 12) {
                    try {
                        // Type 12 goes fully to showBidNotification and returns. If bidId is
                        // missing, the exception is printed and no notification is posted.
                        showBidNotification(title, body, object.getString("bidId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;

                } else if (typeNoti == 13) {
                    targetIntent = new Intent(this, MyCreditActivity.class);
                    targetIntent.setAction("credit");
                } else if (typeNoti == 14 || typeNoti == 15 || typeNoti == 16) {

                } else if (typeNoti == 17 || typeNoti == 1) {
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("getsrvcBids");
                } else if (typeNoti == 18) {
                } else if (typeNoti == 19) {
                    targetIntent = new Intent(this, MyCreditActivity.class);
                    targetIntent.setAction("credit");
                } else if (typeNoti == 20 || typeNoti == 21) {

                    // Types 20 and 21 also update the cached User's government-id status before
                    // opening the partner profile.
                    if (User.getUser() != null && object.has("govtIdSts") && object.getString("govtIdSts") != null) {
                        User.getUser().setGovtIdSts(object.getString("govtIdSts"));
                    }
                    targetIntent = new Intent(this, PartnerProfileActivity.class);

                } else if (typeNoti == 25) {
                    // Types 25 and 26 behave the same: they copy any bank number and status from
                    // the payload into the cached User.
                    targetIntent = new Intent(this, BankDetailsActivity.class);
                    if (User.getUser() != null) {
                        if (object.has("BankNo") && object.getString("BankNo") != null) {
                            User.getUser().setBnkNo(object.getString("BankNo"));
                        }

                        if (object.has("BankIdSts") && object.getString("BankIdSts") != null) {
                            User.getUser().setBnkSts(object.getString("BankIdSts"));
                        }
                    }


                } else if (typeNoti == 26) {
                    targetIntent = new Intent(this, BankDetailsActivity.class);
                    if (User.getUser() != null) {
                        if (object.has("BankNo") && object.getString("BankNo") != null) {
                            User.getUser().setBnkNo(object.getString("BankNo"));
                        }

                        if (object.has("BankIdSts") && object.getString("BankIdSts") != null) {
                            User.getUser().setBnkSts(object.getString("BankIdSts"));
                        }
                    }
                } else if (typeNoti == 27 || typeNoti == 22 || typeNoti == 32 || typeNoti == 30 || typeNoti == 31) {
                    targetIntent = new Intent(this, GalaryActivity.class);
                } else if (typeNoti == 28) {

                    targetIntent = new Intent(this, GalaryActivity.class);
                } else if (typeNoti == 29) {
                    // Type 29 copies any GST number and status into the cached User in the same
                    // way.
                    targetIntent = new Intent(this, GSTActivity.class);
                    if (User.getUser() != null) {
                        if (object.has("GstNo") && object.getString("GstNo") != null) {
                            User.getUser().setGstNo(object.getString("GstNo"));
                        }

                        if (object.has("GstSts") && object.getString("GstSts") != null) {
                            User.getUser().setGstSts(object.getString("GstSts"));
                        }
                    }
                } else if (typeNoti == 34) {
                    // With a catId the whole JSON is passed to HomeActivity as the "object" extra
                    // under "actionGeneric"; without one HomeActivity opens plainly.
                    if (!object.has("catId") || object.getString("catId") == null) {
                        targetIntent = new Intent(this, HomeActivity.class);

                    } else {
                        targetIntent = new Intent(this, HomeActivity.class);
                        targetIntent.setAction("actionGeneric");
                        targetIntent.putExtra("object", object.toString());

                    }


                } else if (typeNoti == 65) {
                    if (!object.has("catId") || object.getString("catId") == null) {
                        targetIntent = new Intent(this, HomeActivity.class);

                    } else {
                        targetIntent = new Intent(this, HomeActivity.class);
                        targetIntent.setAction("actionGeneric");
                        targetIntent.putExtra("object", object.toString());
                    }
                } else if (typeNoti == 71) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshBidacceptLead"));
                    targetIntent = new Intent(this, HomeActivity.class);
                    targetIntent.setAction("bid");
                    targetIntent.putExtra("bidding", "bidding");
                }
                // Final fallback for types that set no intent, including 1 through 3 digits not
                // listed and the chat case with no user match.
                if (targetIntent == null) {
                    targetIntent = new Intent(this, HomeActivity.class);
                }
                String message = "inside" + targetIntent;

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(targetIntent);
                // Request code rand keeps this PendingIntent separate from those of earlier
                // notifications, so each one opens with its own extras.
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(rand, 134217728);
                String packageName = this.getApplicationContext().getPackageName();
                String channelId = getString(R.string.default_notification_channel_id);
                Uri deafaultRingtin = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.ringtone);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.bm_hom_logo);
                notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(body);
                notificationBuilder.setStyle(bigStyle);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(deafaultRingtin);
                notificationBuilder.setContentIntent(pendingIntent);
                // The finished builder is also stored in the field.
                this.notificationBuilder = notificationBuilder;

                if (android.os.Build.VERSION.SDK_INT
                        >= android.os.Build.VERSION_CODES.O) {
                    String channel_name = "Deal Hub";


                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channel_name, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setLightColor(Color.GRAY);
                    notificationChannel.enableLights(true);
                    notificationChannel.setSound(deafaultRingtin, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());

                    notificationChannel.enableVibration(true);
                    // The channel is created only when the manager lookup succeeded.
                    if (notifManager != null) {
                        notifManager.createNotificationChannel(notificationChannel);
                    }


                }

                // Type 65 requires "picUrl". The image is loaded synchronously by Picasso, and a
                // failed load throws and is caught below, so nothing is posted. On success the
                // image becomes the large icon and a big-picture style replacing the big-text
                // style, and the sound switches to ringtoneUri.
                if (typeNoti == 65) {

                    String picUrl = object.getString("picUrl");
                    Bitmap itemPhoto = Picasso.get().load("https://media-bucket.example/" + picUrl).get();
                    notificationBuilder.setSound(ringtoneUri);
                    if (itemPhoto != null) {
                        notificationBuilder.setLargeIcon(itemPhoto);
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(itemPhoto).bigLargeIcon(null));

                    }
                    notifManager.notify(rand, notificationBuilder.build());
                } else
                    notifManager.notify(rand, notificationBuilder.build());


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Title and body come from the notification payload; targetIntent is still whatever an
            // earlier call left in the field.
            String Body = remoteMessage.getNotification().getBody();
            String Data = remoteMessage.getNotification().getBody();

                // Create Notification and set Intent
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Runs before any message or token callback, so repository and ringtoneUri are ready when they
     * are used.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        repository = new FirebaseRegistrar(this);
        ringtoneUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.ringtone);
    }

}

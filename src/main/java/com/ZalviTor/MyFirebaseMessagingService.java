/*
 * Firebase calls onNewToken when the token changes and onMessageReceived for each message; the two
 * share no state. A message is read from its data payload only, appended to a JSON array stored as
 * one string under "list" in the fcm_messages preferences, and then posted as a notification on
 * the messages channel.
 */
package com.ZalviTor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the device token for ActivityHome (refreshedToken, and regId in the ah_firebase1 prefs),
 * stores each push message for FCMmessageActivity and shows it as a notification that opens it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static and unset until onNewToken runs in this process, so readers see null before the first
     * token arrives.
     */
    public static String refreshedToken;
    static final String MESSAGES = "fcm_messages";

    @Override
    public void onNewToken(String token) {
        refreshedToken = token;
        getSharedPreferences("ah_firebase1", MODE_PRIVATE).edit().putString("regId", token).commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The app name stands in when the data has no title key, and "" when it has no message
        // key.
        String title = remoteMessage.getData().containsKey("title") ? remoteMessage.getData().get("title") : getString(R.string.app_name);
        String body = remoteMessage.getData().containsKey("message") ? remoteMessage.getData().get("message") : "";
        try {
            SharedPreferences store = getSharedPreferences(MESSAGES, MODE_PRIVATE);
            // The stored list is read whole, one entry is added and the list is written back; a
            // missing list starts as "[]", and any parse failure lands in the catch, so the
            // message is not stored but is still notified.
            JSONArray list = new JSONArray(store.getString("list", "[]"));
            list.put(new JSONObject().put("title", title).put("message", body).put("date",
                    new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US).format(new Date())));
            store.edit().putString("list", list.toString()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("messages", title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // to FCMmessageActivity; recent Android targets require a mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, FCMmessageActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "messages");
        } else {
            builder = new Notification.Builder(this);
        }
        // The id is the current millisecond time cast to int, so messages arriving apart get their
        // own notification rather than replacing one another; auto-cancel removes it once tapped.
        manager.notify((int) System.currentTimeMillis(), builder.setSmallIcon(R.drawable.notification).setContentTitle(title)
                .setContentText(body).setContentIntent(open).setAutoCancel(true).build());
    }
}

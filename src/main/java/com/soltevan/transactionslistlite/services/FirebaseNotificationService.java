/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications.
 * onMessageReceived reads the "message" data entry as a JSON string, takes its title and body, and
 * posts a notification whose tap opens MainActivity. On Android 8.0 and later it first registers
 * the channel named by the default_notification_channel string. onNewToken only logs that a new
 * token arrived.
 */
package com.soltevan.transactionslistlite.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.activities.MainActivity;

import app.auth.AppUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseNotificationService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A message without a "message" data entry produces no notification.
        if (remoteMessage.getData().get("message") != null) {
            String jsonStr = remoteMessage.getData().get("message");

            AppUtils.logError("Notification: ", jsonStr);
            try {
                // The JSON must contain "title" and "body"; a parse failure or a missing key
                // throws JSONException, which skips the notification and only logs the error.
                JSONObject data = new JSONObject(jsonStr);

                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings a running MainActivity to the front and closes the activities
                // above it, instead of stacking another instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ONE_SHOT lets the pending intent fire only once; Android 12 and later require
                // FLAG_IMMUTABLE or FLAG_MUTABLE.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                String channelId = getString(R.string.default_notification_channel);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, channelId)
                                .setSmallIcon(R.drawable.logo_foreground)
                                .setContentTitle(data.getString("title"))
                                .setContentText(data.getString("body"))
                                .setAutoCancel(true)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getString("body")))
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from API 26. Creating a channel with an id that is already
                // registered adds no second channel, so repeating this for each message keeps a
                // single channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelId, "Updates and Information", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                // A random id keeps each notification separate instead of replacing the previous
                // one, unless two ids happen to collide.
                notificationManager.notify(new Random().nextInt(), notificationBuilder.build());

            } catch (JSONException e) {
                AppUtils.logError(":", e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token itself is a credential and is kept out of the log
        AppUtils.logError("FCM Token: ", "received");
    }
}

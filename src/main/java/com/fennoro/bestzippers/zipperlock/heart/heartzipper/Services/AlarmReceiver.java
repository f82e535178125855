/*
 * Posts a prompt notification asking "Do you like the zipper?" each time a broadcast arrives.
 * Tapping the notification opens MainActivity with an int extra "rate" set to 4 and dismisses the
 * notification. onReceive hands straight to showNotification, which builds into the
 * notificationBuilder field, registers the "prompt" channel on API 26 and later, and posts the
 * notification under id 0.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

public class AlarmReceiver extends BroadcastReceiver {


    /**
     * Rebuilt on every showNotification call, so nothing carries over between broadcasts.
     */
    private NotificationCompat.Builder notificationBuilder;

    private void showNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("rate", 4);
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there. Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of a matching
        // pending intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText("Do you like the zipper?")
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true);
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText("Do you like the zipper?")
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification without a channel is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every broadcast is fine.
            notificationManager.createNotificationChannel(new NotificationChannel("prompt", "Prompts", NotificationManager.IMPORTANCE_DEFAULT));
            notificationBuilder.setChannelId("prompt");
        }
        // The fixed id 0 makes each new prompt replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }
}

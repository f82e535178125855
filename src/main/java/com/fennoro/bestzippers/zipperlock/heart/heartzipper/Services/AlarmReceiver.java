package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.r_2;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

/**
 * Posts a single prompt notification whenever the alarm broadcast arrives; the intent contents are
 * ignored.
 */
public class AlarmReceiver extends BroadcastReceiver {


    private r_2.d_2 notificationBuilder;

    private void showNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity receives the extra "rate" with value 4 when the notification is tapped.
        intent.putExtra("rate", 4);
        // From API 31 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used; older
        // releases use FLAG_UPDATE_CURRENT, which refreshes the extras of an existing intent.
        if (Build.VERSION.SDK_INT >= 31) {
            notificationBuilder = new r_2.d_2(context)
                    .n(R.mipmap.ic_launcher)
                    .i(context.getString(R.string.app_name))
                    .h("Do you like the zipper?")
                    .g(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                    .e(true);
        }
        else {
            notificationBuilder = new r_2.d_2(context)
                    .n(R.mipmap.ic_launcher)
                    .i(context.getString(R.string.app_name))
                    .h("Do you like the zipper?")
                    .g(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .e(true);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, so a repeated alarm replaces the earlier notification instead of stacking a
        // new one.
        notificationManager.notify(0, notificationBuilder.b());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }
}

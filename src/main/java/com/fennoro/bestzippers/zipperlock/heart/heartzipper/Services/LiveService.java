package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import lists.DrawableLists;
import prefs.PrefsStore;

/**
 * Runs while the app keeps watch on the screen: while the lock screen setting is on, the screen
 * turning off brings up the lock screen, and turning on resumes it.
 */
public class LiveService extends Service {
    public static boolean active;

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PrefsStore.getInt(DrawableLists.LOCKSCREEN, context) != 0)
                LockscreenService.startLockscreen(context, false);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, LiveService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LiveService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        active = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        active = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

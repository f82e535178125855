/*
 * Reads the battery status and plug type from a received broadcast, each defaulting to -1 when
 * missing, and does nothing further with them.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

    }
}

/*
 * Robolectric tests for the app's broadcast receivers. AlarmReceiver is called directly and must
 * post a notification on a channel that opens MainActivity with rate 4. CallReceiver is reached
 * through real broadcasts, and its events are read back from the log tag "CallReceiver". The power
 * receiver only has to be registered for the two power broadcasts.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAlarmPostsANotificationThatOpensTheMainScreenWithRate4() {
        new AlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0, the id the receiver posts it with.
        Notification notification = shadowOf(manager).getNotification(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so an intent without the rate extra fails this check.
        assertEquals(4, open.getIntExtra("rate", 0));
        assertNotNull("on a channel, so the system shows it", manager.getNotificationChannel(notification.getChannelId()));
    }

    /** Sends the broadcasts to the receivers of the manifest and returns what CallReceiver said. */
    List<String> calls(Intent... broadcasts) {
        // Clearing the log makes each call return only the events from its own broadcasts.
        ShadowLog.clear();
        for (Intent broadcast : broadcasts) {
            app.sendBroadcast(broadcast);
            // Running the looper after each broadcast delivers them one at a time and in order,
            // which matters because each event depends on the state left by the one before.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> said = new ArrayList<>();
        // Each log line under the tag is one event name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CallReceiver"))
            said.add(item.msg);
        return said;
    }

    /**
     * Builds a phone-state broadcast carrying the given state and an incoming number.
     */
    static Intent state(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100");
    }

    @Test
    public void callBroadcastsBecomeTheSixCallEvents() {
        Intent ringing = state(TelephonyManager.EXTRA_STATE_RINGING), offHook = state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        Intent idle = state(TelephonyManager.EXTRA_STATE_IDLE);
        // The same IDLE state gives different events depending on what came before: after RINGING
        // it means a missed call, after OFFHOOK the end of an answered call. After an
        // outgoing-call broadcast, OFFHOOK gives no answered event and IDLE ends the outgoing
        // call.
        assertEquals(List.of("onIncomingCallReceived", "onMissedCall"), calls(ringing, idle));
        assertEquals(List.of("onIncomingCallReceived", "onIncomingCallAnswered", "onIncomingCallEnded"), calls(ringing, offHook, idle));
        Intent dialling = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550199");
        assertEquals(List.of("onOutgoingCallStarted", "onOutgoingCallEnded"), calls(dialling, offHook, idle));
    }

    @Test
    public void thePowerReceiverGetsThePowerBroadcasts() {
        // hasReceiverForIntent checks receivers registered for the action, including those
        // declared in the manifest.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_POWER_DISCONNECTED)));
    }
}

/*
 * Reduces each phone-state broadcast to one call state and calls the matching abstract hook, which
 * a subclass implements. The static fields carry the last state, the number, the start time and
 * the call's direction from one broadcast to the next, so every receiver instance shares them.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns the phone-state and outgoing-call broadcasts into call events. The state is kept across
 * broadcasts: ringing then idle is a missed call, ringing then off-hook an answered one.
 */
public abstract class PhonecallReceiver extends BroadcastReceiver {
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outgoing-call broadcast only records the number; the off-hook state that follows
        // then reports it as an outgoing call.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String extra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Any state extra other than off-hook or ringing, including a missing one, counts as idle.
        int state = TelephonyManager.CALL_STATE_IDLE;
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extra))
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        else if (TelephonyManager.EXTRA_STATE_RINGING.equals(extra))
            state = TelephonyManager.CALL_STATE_RINGING;
        onCallStateChanged(context, state, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
    }

    private void onCallStateChanged(Context context, int state, String number) {
        // Repeated broadcasts of the same state are ignored, so each transition fires exactly one
        // hook.
        if (state == lastState)
            return;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallReceived(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off-hook straight after ringing is an incoming call being answered; from idle it
                // is a call being placed, using the number saved from the outgoing broadcast.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = true;
                    callStartTime = new Date();
                    onIncomingCallAnswered(context, savedNumber, callStartTime);
                } else {
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Idle after ringing means the call went unanswered; otherwise isIncoming, set at
                // the last off-hook, decides which kind of call ended. For example, ringing,
                // off-hook, idle gives received, answered, then incoming ended.
                if (lastState == TelephonyManager.CALL_STATE_RINGING)
                    onMissedCall(context, savedNumber, callStartTime);
                else if (isIncoming)
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                else
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                break;
        }
        // Stored last, so the cases above compare against the previous state.
        lastState = state;
    }

    protected abstract void onIncomingCallReceived(Context context, String number, Date start);

    protected abstract void onIncomingCallAnswered(Context context, String number, Date start);

    protected abstract void onIncomingCallEnded(Context context, String number, Date start, Date end);

    protected abstract void onOutgoingCallStarted(Context context, String number, Date start);

    protected abstract void onOutgoingCallEnded(Context context, String number, Date start, Date end);

    protected abstract void onMissedCall(Context context, String number, Date start);
}

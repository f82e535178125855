/*
 * Reacts to the call phases reported by the PhonecallReceiver base class by writing one
 * error-level log line per phase, named after the callback. The phases are outgoing start and end,
 * incoming ring, answer and end, and missed call. None of the six overrides uses the number or the
 * start and end times passed in.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import core.PhonecallReceiver;

public class CallReceiver extends PhonecallReceiver {
   @Override
   protected void onOutgoingCallStarted(Context context, String number, Date start){
      Log.e("CallReceiver", "onOutgoingCallStarted");
   }

   @Override
   protected void onIncomingCallEnded(Context context, String number, Date start, Date end){
      Log.e("CallReceiver", "onIncomingCallEnded");
   }

   @Override
   protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){
      Log.e("CallReceiver", "onOutgoingCallEnded");
   }

   @Override
   protected void onMissedCall(Context ctx, String number, Date start){
      Log.e("CallReceiver", "onMissedCall");
   }


   @Override
   protected void onIncomingCallReceived(Context ctx, String number, Date start) {
      Log.e("CallReceiver", "onIncomingCallReceived");
   }

   @Override
   protected void onIncomingCallAnswered(Context ctx, String number, Date start) {
      Log.e("CallReceiver", "onIncomingCallAnswered");
   }

}

/*
 * Settings screen with five on/off image toggles (vibration, sound, date, time, battery), a speed
 * dialog, and links to the password screen, the store page, a share sheet and the privacy page.
 * onCreate sets the layout and then calls bindToggles. bindToggles loads each toggle's saved state
 * into a boolean field and attaches a click handler. That handler passes the field's current value
 * to ToggleHelper.toggleImage and keeps the returned value. The speed dialog reads and writes the
 * "speed" preference through PrefsStore, which SplashActivity seeds with "200" on the first
 * launch. A static instance refers to this activity between onCreate and onDestroy.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import base.BaseActivity;
import prefs.PrefsStore;
import lists.DrawableLists;
import util.ToggleHelper;

public class GeneralSetting extends BaseActivity {
    ImageView vibrationImg, soundImg, batteryImg, timeImg, dateImg;
    TextView vibrationState, soundState, batteryState, timeState, dateState;
    /**
     * Each boolean pairs with the toggle of the same name. toggleImage receives it as the current
     * state, so it stays correct only while every change goes through the matching click handler.
     */
    boolean vibrationOn, soundOn, timeOn, batteryOn, dateOn;


    boolean optionsChanged = false;
    int speedLevel = 1;
    boolean speedDialogOpen=false;



    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     * Each state TextView is assigned inline inside the loadImageToggle call, so it already exists
     * when the click handlers pass it to toggleImage.
     */
    void bindToggles(){
        vibrationImg = findViewById(R.id.VibrationImg);
        vibrationOn = ToggleHelper.loadImageToggle(vibrationImg, DrawableLists.VIBRATION, this, vibrationState = findViewById(R.id.VibrationState));

        vibrationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","vibration");
                // The returned value replaces the field, so the next tap starts from the new
                // state. Every toggle here passes true as the fifth argument.
                vibrationOn = ToggleHelper.toggleImage(vibrationImg, vibrationOn, DrawableLists.VIBRATION, GeneralSetting.this,true,vibrationState);
            }
        });



        soundImg = findViewById(R.id.SoundImg);
        soundOn = ToggleHelper.loadImageToggle(soundImg, DrawableLists.SOUND, this, soundState = findViewById(R.id.SoundState));

        soundImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","sound");
                soundOn = ToggleHelper.toggleImage(soundImg, soundOn, DrawableLists.SOUND, GeneralSetting.this,true,soundState);
            }
        });


        dateImg = findViewById(R.id.DateImg);
        dateOn = ToggleHelper.loadImageToggle(dateImg, DrawableLists.DATE, this, dateState = findViewById(R.id.DateState));

        dateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","date");
                dateOn = ToggleHelper.toggleImage(dateImg, dateOn, DrawableLists.DATE, GeneralSetting.this,true,dateState);
            }
        });


        timeImg = findViewById(R.id.TimeImg);
        timeOn = ToggleHelper.loadImageToggle(timeImg, DrawableLists.TIME, this, timeState = findViewById(R.id.TimeState));

        timeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","time");
                timeOn = ToggleHelper.toggleImage(timeImg, timeOn, DrawableLists.TIME, GeneralSetting.this,true,timeState);
            }
        });


        batteryImg = findViewById(R.id.BateryImg);
        batteryOn = ToggleHelper.loadImageToggle(batteryImg, DrawableLists.BATTERY, this, batteryState = findViewById(R.id.BateryState));

        batteryImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","battery");
                batteryOn =  ToggleHelper.toggleImage(batteryImg, batteryOn, DrawableLists.BATTERY, GeneralSetting.this,true,batteryState);
            }
        });
    }


    void showSpeedDialog(){

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.speed_chooser_layout);

        SeekBar speedSeekbar = dialog.findViewById(R.id.seekBar);
        // The speed is stored as a string but read back as an int. For example, the "200" seeded
        // on the first launch puts the thumb at 200, and SeekBar clamps any value outside its
        // range.
        int level = PrefsStore.getInt("speed", this);
        speedSeekbar.setProgress(level);


        dialog.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The progress becomes a string by concatenation because PrefsStore.save takes
                    // string values. For example, progress 150 is saved as "150". The seek bar
                    // looked up here is the same view as speedSeekbar.
                    String temp = ""+((SeekBar)dialog.findViewById(R.id.seekBar)).getProgress();
                    PrefsStore.save("speed", temp, GeneralSetting.this);

                dialog.dismiss();
            }
        });

        // Close dismisses without saving, so moving the thumb has no lasting effect unless Done is
        // pressed.
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no GeneralSetting is alive.
     * Any reader must check for null.
     */
    public static GeneralSetting instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        screenName  = "GeneralSetting";

        setContentView(R.layout.activity_general_setting);
        bindToggles();



        findViewById(R.id.speedholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","change speed");
                showSpeedDialog();
            }
        });





        findViewById(R.id.password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("button","password");

                startActivity(new Intent(GeneralSetting.this, PasswordActivity.class));
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * The public void (View) signature matches what android:onClick layout attributes require. The
     * store URL is built from the running package name, so it follows the build's applicationId.
     */
    public void openrateus(View view) {
        String appPackageName = getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void openshare(View view) {
        // Any exception from building or starting the chooser is logged under tag TAG and
        // swallowed, so the screen stays open.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            String shareSub = "Share app";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, getString(R.string.app_name) + ""));
        } catch (Exception e) {
            Log.d("TAG", "openshare: " + e.getMessage());
        }
    }

    public void openurl(View view) {
        // The URL comes from the privacyLink string resource. If no app can handle it,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyLink)));
        startActivity(browserIntent);
    }
}

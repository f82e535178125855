/*
 * Home screen that counts launches, asks for the draw-over-other-apps permission, sets two
 * one-time alarms on the first launch, and opens the wallpaper, style and settings screens. The
 * lock switch gets its state from ToggleHelper and is forced off when LockscreenService is not
 * running. Every user change to the switch first passes through checkOverlayPermission. If that
 * passes, ToggleHelper flips the state and the services are started or stopped; otherwise the
 * change is undone. Requesting the permission sets awaitingOverlayPermission and starts a 500 ms
 * polling loop in recheckOverlayPermission, which reopens this activity once permission is
 * granted. onResume and onDestroy clear the flag, which ends the loop.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.AlarmReceiver;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LiveService;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LockscreenService;

import base.BaseActivity;
import settings.GameSettings;
import lists.DrawableLists;
import prefs.PrefsStore;
import util.ToggleHelper;

public class MainActivity extends BaseActivity {
    public static MainActivity instance;
    public boolean isCreated = false;

    /**
     * Mirrors the lock switch. It is passed to toggleSwitch as the current state and replaced by
     * its return value, so it must change only together with the switch.
     */
    boolean serviceEnabled = false;

    String key = "";




    /**
     * The flag is set before recheckOverlayPermission runs; otherwise that call would do nothing
     * and no polling would start. The first check is queued before the system settings page is
     * opened.
     */
    public void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));

        awaitingOverlayPermission = true;
        recheckOverlayPermission();
        activity.startActivity(intent);
    }

    /**
     * Returns false only on M and above when the permission is missing. In that case it first
     * shows a dialog: Ok calls requestOverlayPermission and Cancel does nothing. Below M, with the
     * permission granted, or if anything throws, it returns true. Callers treat false as a signal
     * to stop.
     */
    public boolean checkOverlayPermission(final Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                new AlertDialog.Builder(activity)
                        .setTitle("Permission required")
                        .setMessage("The app need draw on top Permission, Please check it first !")
                        .setPositiveButton("Ok,do it!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                requestOverlayPermission(activity);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setIcon(R.mipmap.ic_launcher).show();
                return false;
            }
        } catch (Exception err) {

        }
        return true;
    }

    /**
     * Unlike checkOverlayPermission, this shows no UI. It returns true below M, and also true if
     * the system call throws.
     */
    public boolean canDrawOverlays() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(this);
            } else {

                return true;
            }
        } catch (Exception d) {
            return true;
        }


    }

    Switch lockSwitch;

    /**
     * The body runs once per install, keyed by my_first_time in the MyPrefsFile preferences. On S
     * and above a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used there and 0
     * below.
     */
    protected void scheduleFirstTimeAlarms() {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (prefs.getBoolean("my_first_time", true)) {
            // the app is being launched for first time
            Log.d("Comments", "First time");

            // Two wake-up alarms to AlarmReceiver are set relative to now: 600000 ms is 10 minutes
            // and INTERVAL_DAY is 24 hours. Request codes 3 and 4 keep them separate PendingIntents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000, PendingIntent.getBroadcast(this, 3, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));
                ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 4, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));

            }else {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000, PendingIntent.getBroadcast(this, 3, new Intent(this, AlarmReceiver.class), 0));
                ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 4, new Intent(this, AlarmReceiver.class), 0));

            }
            // commit writes the flag synchronously before returning. Later launches therefore take
            // the else branch and do not set the alarms again.
            prefs.edit().putBoolean("my_first_time", false).commit();
        } else {
            Log.d("Comments", "second time");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "MainActivity";

        setContentView(R.layout.activity_main);

        // Launch counter: the value is read as an int, incremented and written back as a string.
        // For example, a stored 4 becomes "5".
        PrefsStore.save("openes", "" + (PrefsStore.getInt("openes", this) + 1), this);

        // The result is ignored here because every action that needs the overlay checks again.
        checkOverlayPermission(this);
        scheduleFirstTimeAlarms();

        LiveService.start(this);
        instance = this;
        isCreated = true;
        LiveService.start(MainActivity.this);

        LinearLayout nativeView = findViewById(R.id.nativeView);
        nativeView.setVisibility(View.GONE);


        (findViewById(R.id.playwallpaper)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On M and above the service starts only with overlay permission. On O and above
                // startForegroundService is used, which requires the service to call
                // startForeground soon after it starts. Below M, the static startLockscreen is
                // called directly with false.
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >=Build.VERSION_CODES.M) {
                    if (checkOverlayPermission(MainActivity.this)) {
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(MainActivity.this, LockscreenService.class));
                        } else {
                            startService(new Intent(MainActivity.this, LockscreenService.class));
                        }
                    }
                } else{
                    LockscreenService.startLockscreen(MainActivity.this, false);
                }

            }
        });


        (findViewById(R.id.wallpaper_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is set before startActivity, so the value is already in place
                // when WallpaperViewer is created. The back_wallpaper handler sets it to false and
                // opens the same screen.
                WallpaperViewer.homeScreenMode = true;

                logEvent("button","wallpaper");
                startActivity(new Intent(MainActivity.this, WallpaperViewer.class));
            }
        });

        (findViewById(R.id.back_wallpaper_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperViewer.homeScreenMode = false;

                logEvent("button","backWallpaper");
                startActivity(new Intent(MainActivity.this, WallpaperViewer.class));
            }
        });


        (findViewById(R.id.settindddl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                logEvent("button","general");


                startActivity(new Intent(MainActivity.this, GeneralSetting.class));
            }
        });

        (findViewById(R.id.chain_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                logEvent("button","rowStyle");

                startActivity(new Intent(MainActivity.this, RowStylesActivity.class));
            }
        });
        (findViewById(R.id.zipper_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                logEvent("button","zipperStyle");

                startActivity(new Intent(MainActivity.this, ZipperStylesActivity.class));
            }
        });


        // The GameSettings prompt appears only when shouldShow allows it; SplashActivity
        // initialises GameSettings on the first launch.
        if (GameSettings.shouldShow(this)) {

            GameSettings.show(this);
        }


        lockSwitch = findViewById(R.id.switch1);
        // serviceEnabled is still false here, so the switch starts unchecked. This setChecked and
        // the loadSwitch result are both applied before the listener is attached, so neither one
        // fires the handler below.
        lockSwitch.setChecked(serviceEnabled);
        serviceEnabled = ToggleHelper.loadSwitch(lockSwitch, DrawableLists.LOCKSCREEN, this, null);


        if (serviceEnabled) {
            LiveService.start(MainActivity.this);
        }
        try {
            // The switch shows off whenever the lockscreen service is not running, whatever state
            // was loaded, and the state its listener flips goes with it. If isRunning throws, the
            // switch keeps its loaded state.
            if (!LockscreenService.isRunning()) {
                lockSwitch.setChecked(false);
                serviceEnabled = false;
            }
        } catch (Exception e) {
            // getStackTrace only builds an array that is then discarded, so the exception is
            // effectively ignored.
            e.getStackTrace();
        }


        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Nothing changes unless overlay permission is granted; otherwise
                // checkOverlayPermission shows its dialog and the switch goes back.
                if (checkOverlayPermission(MainActivity.this)) {
                    // Both branches let toggleSwitch compute the new state. They differ only in
                    // the flag passed to startLockscreen, which is true when the switch was turned
                    // on. lockscreenEnabled is reset to false before each thread starts.
                    if (b) {

                        serviceEnabled = ToggleHelper.toggleSwitch(lockSwitch, serviceEnabled, DrawableLists.LOCKSCREEN, MainActivity.this,true,null);
                        if (serviceEnabled) {

                            LiveService.start(MainActivity.this);
                            LockscreenService.lockscreenEnabled = false;
                            // startLockscreen runs on a new thread, off the UI thread that
                            // delivers this callback.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    LockscreenService.startLockscreen(MainActivity.this, true);

                                }
                            };
                            thread.start();
                        } else {
                            LiveService.stop(MainActivity.this);
                        }


                    } else {
                        serviceEnabled = ToggleHelper.toggleSwitch(lockSwitch, serviceEnabled, DrawableLists.LOCKSCREEN, MainActivity.this,true,null);


                        if (serviceEnabled) {
                            LiveService.start(MainActivity.this);
                            LockscreenService.lockscreenEnabled = false;
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    LockscreenService.startLockscreen(MainActivity.this, false);

                                }
                            };
                            thread.start();
                        } else {
                            LiveService.stop(MainActivity.this);
                        }
                    }
                } else {
                    // The listener is detached while the switch is set back to !b, so the revert
                    // does not call onCheckedChanged again and show a second dialog. Passing this
                    // reattaches the same listener object.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(!b);
                    compoundButton.setOnCheckedChangeListener(this);
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Clearing the flag ends any pending recheck chain: the next posted run finds it false, so
        // it neither relaunches nor posts again.
        awaitingOverlayPermission = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 123 is handled. An empty grantResults, as on a cancelled request,
            // counts as denied and shows the toast.
            case 123: {
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "You need to give permission in order to preview", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here, including back from the permission settings page, ends the polling. The
        // relaunch in recheckOverlayPermission therefore happens only if permission is granted
        // while this activity is still in the background.
        awaitingOverlayPermission = false;
    }


    // Polls every 500 ms while waiting for the overlay permission, then brings this activity back.
    void recheckOverlayPermission() {
        // Example: permission is granted at 1.2 s. The checks at about 0, 0.5 and 1.0 s find it
        // missing and repost; the check at about 1.5 s finds it and starts MainActivity. The flag
        // is cleared first, so no further run is posted.
        if (canDrawOverlays() && awaitingOverlayPermission) {
            Log.e("tag7", "startCheckingOverlayPermission truuuuuue");
            awaitingOverlayPermission = false;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (awaitingOverlayPermission) {
            Log.e("tag7", "startCheckingOverlayPermission false");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("tag7", "startCheckingOverlayPermission call");
                    recheckOverlayPermission();
                }
            }, 500);
        }
    }

    /**
     * Read and written on the main thread only, by requestOverlayPermission, the Handler runnables
     * created there, and the lifecycle methods.
     */
    boolean awaitingOverlayPermission = false;
}

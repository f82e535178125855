/*
 * Runs as a foreground service that draws the zipper_lock_screen layout as a full-screen overlay
 * window and removes it when the user draws the saved pattern. startLockscreen starts the service
 * unless a call is active, and onCreate puts it in the foreground. Each onStartCommand then drops
 * any earlier overlay, builds window parameters, inflates and attaches the view, and prepares
 * sound and vibration. Attaching the view launches UnlockTask, which loads PrefKeys resources off
 * the main thread and then registers a battery receiver feeding GameHud. Static fields let the
 * static helpers and UnlockTask reach the live service, so they depend on onCreate having run.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import UgameLib.GameAdapters.PrefKeys;

import theme.Colors;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.hud.GameHud;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.andrognito.rxpatternlockview.RxPatternLockView;
import com.andrognito.rxpatternlockview.events.PatternLockCompleteEvent;
import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import io.reactivex.functions.Consumer;

import java.util.List;

import settings.GameSettings;
import helpers.PasswordStore;

import core.SecureMode;

public class LockscreenService extends Service {

    /**
     * Set in onCreate and read by the static UnlockTask and registerBatteryReceiver, so both need
     * the service to have been created first.
     */
    private static Context appContext;
    /**
     * Shared across starts; onStartCommand releases the previous pool before building a new one.
     */
    static SoundPool soundPool;
    /**
     * Guards against registering batteryReceiver twice. It is set only after a successful
     * registration and cleared after unregistering.
     */
    static boolean batteryReceiverRegistered;

    PatternLockView patternLockView;
    /**
     * Non-null from onCreate until onDestroy; startLockscreen uses it to choose between starting
     * the service and resuming the running one.
     */
    public static LockscreenService instance;
    private static boolean running;
    TextView statusText;
    public String pattern = "";
    public boolean vibrateOnUnlock = false;
    boolean soundEnabled = false, vibrationEnabled = false;
    public boolean touchEnabled = false;
    public boolean screenOn = false;
    public int mode = 0;
    public static boolean lockscreenEnabled;
    Vibrator vibrator;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater layoutInflater = null;
    int soundId;
    private int attempts = 0;
    private int screenWidth = 0, screenHeight = 0;
    private float brightness = 0f;
    private boolean secureMode = false, keyguardHidden = false;

    /**
     * Lets unlockFeedback play its sound and vibration only once per shown overlay;
     * showLockscreenView sets it back to true.
     */
    boolean unlockPending = true;
    private ServiceHandler handler = null;
    /**
     * Latest start id, passed to stopSelf so the stop is ignored if a newer start request has
     * arrived.
     */
    private int startId = 0;
    private boolean stealthMode = false;
    /**
     * Recorded only when a new service is started. While the service stays up, startLockscreen
     * reads the stored value and skips PrefKeys.resume when it is true.
     */
    public static boolean keepAfterCall;

    /**
     * Does nothing when no service exists. Otherwise it only pauses PrefKeys through
     * dismissLockscreen and leaves the overlay attached.
     */
    public static void stopActiveLockscreen() {
        if (instance != null)
            instance.dismissLockscreen();
    }

    /**
     * Adds nothing to the default Handler message handling.
     */
    private class ServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Returns without action while the audio mode is MODE_IN_CALL. On API 26 and later the service
     * must be started with startForegroundService, which obliges it to call startForeground
     * promptly; onCreate does that.
     */
    public static void startLockscreen(Context context, boolean keepAfterCall) {
        if (isInCall(context))
            return;
        if (instance == null) {
            LockscreenService.keepAfterCall = keepAfterCall;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, LockscreenService.class));
                return;
            }
            context.startService(new Intent(context, LockscreenService.class));
            return;
        }
        // Reached only when an instance already exists. Resume is skipped if the running service
        // was started with keepAfterCall set.
        if (!LockscreenService.keepAfterCall)
            PrefKeys.resume();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        // Done in onCreate, before any onStartCommand work, to meet the startForegroundService
        // requirement.
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        // removeLockscreenView returns false with no side effects when the overlay was already
        // removed after a correct pattern.
        removeLockscreenView();
        running = false;
        instance = null;
    }


    private WindowManager windowManager;
    private View lockView = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler = new ServiceHandler();
        instance = this;
        this.startId = startId;
        // A repeated start replaces the old overlay. The attached view is removed first and all
        // window state is cleared, so inflateLockscreenView builds a fresh view and only one
        // window stays attached.
        if (this.windowManager != null) {
            if (this.lockView != null)
                this.windowManager.removeView(this.lockView);
            this.windowManager = null;
            this.layoutParams = null;
            this.layoutInflater = null;
            this.lockView = null;
        }

        running = true;
        // Order matters here. createLayoutParams also fetches windowManager, and
        // showLockscreenView attaches the view only when the window manager, view and params are
        // all non-null.
        this.createLayoutParams();
        this.inflateLockscreenView();

        this.showLockscreenView();

        /** Sound Pool **/
        if (soundPool != null)
            soundPool.release();
        soundPool = createSoundPool(10, AudioManager.STREAM_MUSIC, 1);
        // Fetched here, so vibrate must not run before the first onStartCommand.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        /** Load Sound File **/
        soundId = soundPool.load(this, R.raw.unzip, 1);
        // Settings are read on every start, so changes take effect the next time the overlay is
        // shown.
        soundEnabled = GameSettings.isSoundEnabled(LockscreenService.this);
        vibrationEnabled = GameSettings.isVibrationEnabled(LockscreenService.this);

        // If the process is killed, the system does not recreate the service; it returns only
        // through another startLockscreen call.
        return Service.START_NOT_STICKY;
    }

    public void startForegroundNotification() {
        String packageName = getPackageName();
        // Notification channels exist only from API 26; below that the id is not used.
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel() : "";
        // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE here and
        // flags 0 in the API 26 to 30 branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setContentIntent(pendingIntent);
            notificationBuilder
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(Colors.notificationText)
                    .setChannelId(channelId)
                    .setContentIntent(pendingIntent)
                    .build();
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(45, notificationBuilder.build());
            // Uses the same id 45 as the notify call just above, so the posted notification and
            // the foreground one are a single entry.
            startForeground(45, notificationBuilder.build());
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setContentIntent(pendingIntent);
            notificationBuilder
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(Colors.notificationText)
                    .setChannelId(channelId)
                    .setContentIntent(pendingIntent)
                    .build();
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(45, notificationBuilder.build());
            startForeground(45, notificationBuilder.build());
        } else {
            // Before API 26 the foreground notification uses id 1337 and needs no channel.
            startForeground(1337,
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(getResources().getString(R.string.app_name))
                            .setContentText(Colors.notificationText)
                            .setChannelId("")
                            .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0))
                            .build());
            return;
        }
    }

    private String createNotificationChannel() {
        String channelId = "my_service";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }


    public void unlockFeedback() {

        // Only the first call after the overlay is shown has an effect; later calls return at once
        // until showLockscreenView resets the flag.
        if (unlockPending)
            try {
                if (soundEnabled) {
                    // Creates a new MediaPlayer per unlock and lets its completion listener
                    // release it, so none is kept after the sound ends.
                    MediaPlayer player = MediaPlayer.create(this, R.raw.unzip);
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
                vibrate();
                unlockPending = false;
                mediaPlayer.stop();
            } catch (Exception e) {
                // Any failure in the block is printed and otherwise ignored. If it happens before
                // unlockPending is cleared, a later call tries again.
                System.out.println("Sound Error:" + e);
            }
    }


    public void vibrate() {
        // Vibrates for 500 ms, and only when vibration is enabled in GameSettings.
        if (vibrationEnabled)
            vibrator.vibrate(500);
    }

    public SoundPool createSoundPool(int maxStreams, int streamType, int srcQuality) {
        return new SoundPool.Builder().build();
    }

    /**
     * Public entry to removeLockscreenView; its boolean result is dropped.
     */
    public void removeLockscreen() {
        removeLockscreenView();
    }

    private void showLockscreenView() {
        // Reset before the attach check, so feedback is re-armed even if the view is not added.
        this.unlockPending = true;
        if (this.windowManager != null && this.lockView != null && this.layoutParams != null) {
            // Returning false leaves touch events to the overlay's child views instead of
            // consuming them at the root.
            this.lockView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    return false;
                }
            });
            this.windowManager.addView(this.lockView, this.layoutParams);
            // findViews must run before setupPatternLock, which uses patternLockView, and before
            // checkPattern writes to statusText.
            findViews();
            secureMode = SecureMode.getInstance(appContext).isEnabled();
            // Without a saved password no listener is added, so drawing a pattern never removes
            // the overlay through checkPattern.
            if (hasSavedPattern())
                setupPatternLock();
            PrefKeys.drawer = lockView.findViewById(R.id.drawer);
            // Starts resource loading on a worker thread. PrefKeys.setup and the battery receiver
            // follow on the main thread once loading ends.
            new UnlockTask().execute();
        }
    }

    private boolean removeLockscreenView() {
        // Returns false when nothing is attached, which turns repeat calls, such as the one from
        // onDestroy after an unlock, into no-ops.
        if (this.windowManager == null || this.lockView == null)
            return false;
        this.windowManager.removeView(this.lockView);
        this.lockView = null;
        this.windowManager = null;
        // Stops the service only if startId is still the latest start request.
        stopSelf(this.startId);
        PrefKeys.release();
        GameHud.resetAfter(600);

        // Unregistering a receiver that is not registered throws, so the call is wrapped and the
        // error is only logged.
        try {
            appContext.getApplicationContext().unregisterReceiver(batteryReceiver);
            batteryReceiverRegistered = false;
        } catch (Exception ex) {
            Log.e("error unregistrin", "battery receiver" + ex.getMessage());
        }
        return true;
    }

    private void createLayoutParams() {
        secureMode = SecureMode.getInstance(appContext).isEnabled();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY. FLAG_NOT_FOCUSABLE keeps
            // key input away from this window.
            if (!secureMode)
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            else {
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                // In secure mode the overlay is fixed to portrait and anchored to the top of the
                // screen.
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                layoutParams.gravity = Gravity.TOP;
            }
        } else {
            if (!secureMode) {
                // Before API 26 the TYPE_PHONE window type is used, together with
                // FLAG_DISMISS_KEYGUARD.
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

            } else {
                //secure mode
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                layoutParams.gravity = Gravity.TOP;
            }
        }

        // Replaces the whole flag set passed to the constructors above. It becomes
        // FLAG_FULLSCREEN, FLAG_LAYOUT_IN_SCREEN and FLAG_BLUR_BEHIND when secureMode and
        // keyguardHidden are both true, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS alone otherwise.
        layoutParams.flags = secureMode && keyguardHidden ? WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_BLUR_BEHIND : WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;


        if (this.windowManager == null)
            this.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void inflateLockscreenView() {
        if (this.layoutInflater == null)
            this.layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.lockView == null) {
            // Inflated with no parent, so the window's size and placement come from layoutParams
            // rather than the layout root's attributes.
            this.lockView = this.layoutInflater.inflate(R.layout.zipper_lock_screen, null);
        }
    }

    public static boolean isInCall(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True only for MODE_IN_CALL. Ringing (MODE_RINGTONE) and VoIP calls
        // (MODE_IN_COMMUNICATION) report other modes and return false.
        return am.getMode() == AudioManager.MODE_IN_CALL;
    }

    public void dismissLockscreen() {
        // Pauses PrefKeys without removing the overlay or stopping the service.
        PrefKeys.pause();
    }

    public void runWhenReady(Runnable runnable) {
    }

    /**
     * Static, so it reaches the service only through appContext. doInBackground runs on a worker
     * thread and onPostExecute back on the main thread.
     */
    public static class UnlockTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            PrefKeys.loadResources(appContext);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PrefKeys.setup(appContext);
            registerBatteryReceiver();
            // PrefKeys is paused when LiveService reports active and resumed otherwise.
            if (LiveService.active)
                PrefKeys.pause();
            else {
                PrefKeys.resume();
            }

        }
    }

    public static boolean isRunning() {
        return running;
    }

    private MediaPlayer mediaPlayer;
    private void checkPattern(String pattern) {
        // Exact, case-sensitive match against the stored password. A match detaches the overlay
        // and stops the service; a mismatch only shows a message.
        if (pattern.equals(PasswordStore.getPassword(appContext)))
            removeLockscreenView();
        else
            statusText.setText("Incorrect pattern");
    }

    private boolean hasSavedPattern() {
        // True when the stored password has at least one character.
        return !PasswordStore.getPassword(appContext).equalsIgnoreCase("");
    }

    private void findViews() {


        statusText = lockView.findViewById(R.id.status);
        // Both views come from the inflated overlay, so this needs lockView to be non-null.
        patternLockView = lockView.findViewById(R.id.pattern_lock_view);
    }

    static IntentFilter batteryFilter;
    static BroadcastReceiver batteryReceiver;

    public static void registerBatteryReceiver() {
        // A new receiver object is built only when none is registered, so a later unregister
        // targets the same object that was registered.
        if (!batteryReceiverRegistered) batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                int rawlevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int level = -1;
                if (rawlevel >= 0 && scale > 0) {
                    // Converts to a percentage with integer division: level 37 on a scale of 50
                    // gives 3700 / 50 = 74. Missing or invalid extras leave -1.
                    level = rawlevel * 100 / scale;
                }

                GameHud.setProgress(level);
            }
        };
        // While the flag is set, the registered receiver is kept and no new one is built or
        // registered.
        if (!batteryReceiverRegistered) {
            batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            try {
                // Registered on the application context rather than the service context.
                // ACTION_BATTERY_CHANGED is sticky, so the current level is delivered right after
                // registering.
                appContext.getApplicationContext().registerReceiver(batteryReceiver, batteryFilter);
                batteryReceiverRegistered = true;
            } catch (Exception ex) {
                Log.e("error", ex.getMessage() + " ");
            }
        }
    }

    private void setupPatternLock() {
        final PatternLockViewListener patternLockViewListener = new PatternLockViewListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                Log.d(getClass().getName(), "Pattern complete");
                // Converts the drawn dot list into the string form that checkPattern compares with
                // the stored password.
                String curPattern = PatternLockUtils.patternToString(patternLockView, pattern);
                checkPattern(curPattern);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                Log.d(getClass().getName(), "Pattern progress");
            }

            @Override
            public void onCleared() {
                Log.d(getClass().getName(), "Pattern has been cleared");
            }

            @Override
            public void onStarted() {
                Log.d(getClass().getName(), "Pattern drawing started");
            }
        };

        // A 3 x 3 grid; the stored password must come from the same grid size for the strings to
        // match.
        patternLockView.setDotCount(3);

        patternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        patternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));

        patternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);
        patternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.white));
        patternLockView.setInStealthMode(false);
        // Haptic feedback per dot is enabled regardless of the vibrationEnabled setting.
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        patternLockView.addPatternLockListener(patternLockViewListener);

        // These subscriptions only log pattern events; the unlock decision comes solely from the
        // listener's onComplete.
        RxPatternLockView.patternComplete(patternLockView)
                .subscribe(new Consumer<PatternLockCompleteEvent>() {
                    @Override
                    public void accept(PatternLockCompleteEvent patternLockCompleteEvent) {
                        Log.d(getClass().getName(), "Complete");
                    }
                });

        RxPatternLockView.patternChanges(patternLockView)
                .subscribe(new Consumer<PatternLockCompoundEvent>() {
                    @Override
                    public void accept(PatternLockCompoundEvent event) {
                        // Event types 0 to 3 are the library's started, progress, complete and
                        // cleared events, matching the log text.
                        switch (event.getEventType()) {
                            case 0:
                                Log.d(getClass().getName(), "Pattern drawing started");
                                break;
                            case 1:
                                Log.d(getClass().getName(), "Pattern progress");
                                break;
                            case 2:
                                Log.d(getClass().getName(), "Pattern complete");
                                break;
                            case 3:
                                Log.d(getClass().getName(), "Pattern has been cleared");
                                break;
                        }
                    }
                });
    }
}

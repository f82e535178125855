/*
 * Robolectric tests that start MainActivity and check its side effects through shadows: the launch
 * count stored under "openes", the alarms it schedules, the services and activities it starts, and
 * the dialogs it shows. Each test first fixes the overlay permission with ShadowSettings, because
 * the screen's dialogs and the lock switch depend on it. nextService and drainServices read the
 * shadow application's queue of started services, so a test can drain it and then see only the
 * services started after that point.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.GeneralSetting;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.RowStylesActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.WallpaperViewer;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.ZipperStylesActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LiveService;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LockscreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import prefs.PrefsStore;
import settings.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so stored preferences and the queues of
     * started services and activities begin empty in every test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** The services started since the last call, by class name. */
    String nextService() {
        // getNextStartedService removes the oldest queued start and gives null once the queue is
        // empty.
        Intent intent = shadowOf(app).getNextStartedService();
        // The class name comes from the intent's component, so this only reads explicit intents;
        // an implicit one would have a null component here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The loop has an empty body and pops until nothing is left, so the next nextService call sees
     * only starts made after the drain.
     */
    void drainServices() {
        while (nextService() != null) ;
    }

    /**
     * On the first launch the count goes from nothing to 1, exactly two alarms are scheduled and
     * LiveService is the first service started. On the second launch the count reaches 2, the
     * alarm count stays at 2 and no alert dialog has appeared.
     */
    @Test
    public void eachLaunchCountsAndTheFirstSetsTwoAlarms() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, PrefsStore.getInt("openes", app));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(LiveService.class.getName(), nextService());

        Robolectric.setupActivity(MainActivity.class);
        assertEquals(2, PrefsStore.getInt("openes", app));
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertNull("no rate prompt yet", ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * With no overlay permission a "Permission required" dialog appears. Its positive button opens
     * the system overlay-permission screen, and on a second launch its negative button only closes
     * the dialog.
     */
    @Test
    public void withoutOverlayPermissionItAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started activities are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        Robolectric.setupActivity(MainActivity.class);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // The settings intent was already taken from the queue, so null here means the second
        // launch and its negative button started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * GameSettings.init sets the number of opens at which the prompt shows to 7. With 6 stored,
     * this launch counts to 7, and the prompt's positive button opens the store page for this
     * package.
     */
    @Test
    public void theRatePromptAppearsWhenTheOpensReachTheNumberAndOpensTheStore() {
        ShadowSettings.setCanDrawOverlays(true);
        GameSettings.init(app, 7);
        // Counts are saved as strings and read back with getInt.
        PrefsStore.save("openes", "6", app);
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void theButtonsOpenTheirScreensAndThePreview() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are paired by index, so both arrays must stay the same length and in
        // the same order. Both wallpaper buttons lead to WallpaperViewer.
        int[] buttons = {R.id.wallpaper_ll, R.id.back_wallpaper_ll, R.id.settindddl, R.id.chain_ll, R.id.zipper_ll};
        Class<?>[] screens = {WallpaperViewer.class, WallpaperViewer.class, GeneralSetting.class, RowStylesActivity.class, ZipperStylesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // The launch started LiveService, so the queue is drained first and the next start can
        // only come from the playwallpaper button.
        drainServices();
        main.findViewById(R.id.playwallpaper).performClick();
        assertEquals(LockscreenService.class.getName(), nextService());
    }

    /**
     * The switch shows whether the lock-screen service is running rather than the stored "1". A
     * tap without permission is undone. A tap with permission stores 1, starts LiveService and
     * then LockscreenService, and a third tap stores 0 and stops LiveService.
     */
    @Test
    public void theLockSwitchStoresWhatItShowsAndStartsOrStopsTheWatch() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        PrefsStore.save("lockscreen", "1", app);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Switch lock = main.findViewById(R.id.switch1);
        assertFalse("off while the lock screen service is not running", lock.isChecked());
        drainServices();

        lock.performClick();
        assertFalse("without the permission it goes back", lock.isChecked());
        assertEquals(1, PrefsStore.getInt("lockscreen", app));
        // Nothing was stopped, because the refused tap changed neither the setting nor the
        // services.
        assertNull(shadowOf(app).getNextStoppedService());

        ShadowSettings.setCanDrawOverlays(true);
        lock.performClick();
        assertTrue(lock.isChecked());
        assertEquals("on, as shown", 1, PrefsStore.getInt("lockscreen", app));
        assertEquals(LiveService.class.getName(), nextService());
        // LockscreenService is started some time after the click returns, so the test polls up to
        // 100 times with a 10 ms sleep, about one second, before it fails.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++)
            Thread.sleep(10);
        assertEquals(LockscreenService.class.getName(), nextService());

        lock.performClick();
        assertEquals(0, PrefsStore.getInt("lockscreen", app));
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

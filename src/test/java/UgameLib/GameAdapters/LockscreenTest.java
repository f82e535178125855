/*
 * Robolectric tests that start LockscreenService as the system would. They check the scene it
 * builds from stored settings, the clock and battery text, dragging the zipper, unlocking with and
 * without a saved pattern, and rebuilding on a later start. start pumps the main looper until the
 * scene's last element appears. touch and drag send MotionEvents to the drawer view inside the
 * last window the service added. idleFor advances the looper's clock so runs and animations
 * finish. Each test stores its settings before starting, and tearDown destroys the service.
 */
package UgameLib.GameAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.PasswordActivityTest;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LockscreenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.hud.GameHud;
import app.lockscreen.LockscreenResources;
import display.GameMetrics;
import draw.Element;
import helpers.PasswordStore;
import prefs.PrefsStore;
import settings.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the instance start() sets this, so tearDown can destroy that service; the static
     * start(Intent) leaves it alone.
     */
    ServiceController<LockscreenService> controller;

    /** Starts the service as the system does on the given start intent and waits for the scene that UnlockTask sets up. */
    public static ServiceController<LockscreenService> start(Intent intent) throws InterruptedException {
        // startCommand(0, 1) hands onStartCommand flags 0 and start id 1. The scene is set up
        // later, not within this call, so it cannot be asserted yet.
        ServiceController<LockscreenService> controller = Robolectric.buildService(LockscreenService.class, intent).create().startCommand(0, 1);
        // Polls at most 500 times, 10 ms apart, about 5 s in all. Each round idles the main looper
        // so posted work runs, and the loop stops as soon as the zipper exists.
        for (int i = 0; i < 500 && zipper() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test rather than returning a controller with no scene once the polling gives
        // up.
        assertNotNull("the scene was set up", zipper());
        return controller;
    }

    LockscreenService start() throws InterruptedException {
        controller = start(null);
        return controller.get();
    }

    /** The zipper: the last element of the scene, drawn on top. */
    public static Element zipper() {
        // Reads the shared element list directly. It is empty before setup and again after an
        // unlock, so null means no scene is shown.
        java.util.List<Element> scene = PrefKeys.getInstance().elements;
        return scene.isEmpty() ? null : scene.get(scene.size() - 1);
    }

    public static View overlay() {
        // Robolectric's window manager shadow records the views added to it, and the last one is
        // taken as the lock screen's overlay. This is null once the unlock has removed it.
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    static Drawer drawer() {
        // Throws NullPointerException when no overlay is attached, so call it only while the scene
        // is shown.
        return overlay().findViewById(R.id.drawer);
    }

    static void touch(View view, int action, double x, double y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, (float) x, (float) y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool after dispatch; it must not be touched afterwards.
        event.recycle();
    }

    /** Drags the zipper from where it is down to the given height of its top, and lets it go. */
    public static void drag(Element zipper, double top) {
        double x = zipper.getCenterX(), y = zipper.getCenterY();
        touch(drawer(), MotionEvent.ACTION_DOWN, x, y);
        // The finger holds the zipper at its vertical centre, so moving to top + height/2 puts the
        // zipper's top at top. For example, height 100 and top 600 give y = 650.
        touch(drawer(), MotionEvent.ACTION_MOVE, x, top + zipper.getHeight() / 2);
        touch(drawer(), MotionEvent.ACTION_UP, x, top + zipper.getHeight() / 2);
    }

    public static void idleFor(long millis) {
        // Advances the paused main looper's clock, running every task and frame due in that span
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void tearDown() {
        if (controller != null)
            controller.destroy();
        // Lets work queued by destroy run before the next test begins.
        idleFor(1000);
    }

    @Test
    public void startShowsTheChosenSceneInTheForeground() throws Exception {
        // row and zipper are 0-based indices into the style lists, so 1 picks chain2 and 2 picks
        // zipper3. The wallpapers are 1-based, so 3 picks wallpaper3.
        PrefsStore.save("row", "1", app);
        PrefsStore.save("zipper", "2", app);
        PrefsStore.save("date", "1", app);
        GameSettings.setNormalWallpaper(app, 3);
        GameSettings.setSecondWallpaper(app, 2);
        LockscreenService service = start();

        // The service put itself in the foreground with a notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(drawer());
        assertEquals(R.drawable.chain2, shadowOf(LockscreenResources.chainLeft).getCreatedFromResId());
        assertEquals(R.drawable.zipper3, shadowOf(LockscreenResources.zipper).getCreatedFromResId());
        assertEquals(R.drawable.wallpaper3, shadowOf(LockscreenResources.selectedBg).getCreatedFromResId());
        assertEquals("the lock's 2 is the first wallpaper", R.drawable.wallpaper1, shadowOf(LockscreenResources.selectedBackBg).getCreatedFromResId());
        assertNotNull(LockscreenResources.font);
        // background, 30 + 31 tiles, the clock panel, the zipper; the battery is off
        assertEquals(64, PrefKeys.getInstance().elements.size());
        // With date on and time off, the clock panel holds only the date label.
        assertEquals(1, GameHud.clockPanel.getChildren().size());
        assertEquals(GameHud.dateLabel, GameHud.clockPanel.getChildren().get(0));
        // The zipper starts centred across the screen, within one pixel.
        assertEquals(GameMetrics.width / 2.0, zipper().getCenterX(), 1);
    }

    @Test
    public void drawerDrawsTheClockAndTheBatteryFollowsItsBroadcast() throws Exception {
        PrefsStore.save("time", "1", app);
        PrefsStore.save("battery", "1", app);
        start();
        Bitmap bitmap = Bitmap.createBitmap(GameMetrics.width, GameMetrics.height, Bitmap.Config.ARGB_8888);
        drawer().draw(new Canvas(bitmap));
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), GameHud.hoursLabel.getText());
        assertEquals(new SimpleDateFormat("d MMM yyyy").format(new Date()), GameHud.dateLabel.getText());

        // The percent is level * 100 / scale, so 45 of 50 gives 90%; a scale other than 100 is
        // honoured.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        // Lets the registered receiver handle the broadcast on the main looper.
        idleFor(100);
        assertEquals("90%", GameHud.percentLabel.getText());
    }

    @Test
    public void draggingOpensTheRowsAboveAndFeedsBackOnce() throws Exception {
        PrefsStore.save("vibration", "1", app);
        PrefsStore.save("time", "1", app);
        PrefsStore.save("speed", "200", app);
        start();
        Element zipper = zipper();
        double half = GameMetrics.height / 2.0;
        touch(drawer(), MotionEvent.ACTION_DOWN, zipper.getCenterX(), zipper.getCenterY());
        // Puts the zipper's top 20 px below the top of the clock label, so the zipper has just
        // passed it.
        touch(drawer(), MotionEvent.ACTION_MOVE, zipper.getCenterX(), GameHud.hoursLabel.getAbsoluteTop() + 20 + zipper.getHeight() / 2);
        assertTrue("the clock slides out as the zipper passes it", GameHud.hoursLabel.getLeft() < GameMetrics.width / 50);
        assertTrue("and fades", GameHud.hoursLabel.getAlpha() < 255);
        // Stops 10 px above the middle of the screen: the rows are open, but a release here is
        // still before the middle.
        touch(drawer(), MotionEvent.ACTION_MOVE, zipper.getCenterX(), half - 10);

        Element top = GameHud.topTiles.get(0), right = GameHud.bottomTiles.get(1);
        Element below = GameHud.topTiles.get(GameHud.topTiles.size() - 1);
        // Tiles rest with their left edge at -margin. On a 1080-px-wide screen that is -12. Passed
        // tiles move at least 50 px further out, while the last topTiles entry stays at rest.
        double margin = GameMetrics.width / 90.0;
        assertTrue("the left rows above go left", top.getLeft() < -margin - 50);
        assertTrue("the right rows above go right", right.getLeft() > GameMetrics.width / 2 + margin + 50);
        assertEquals("the rows below stay", -margin, below.getLeft(), 0.001);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Robolectric's vibrator shadow reports the last duration asked for, here 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // released before the middle it runs back to the top, and closes the rows again
        touch(drawer(), MotionEvent.ACTION_UP, zipper.getCenterX(), half - 10);
        // Three seconds of looper time let the return run at speed 200 finish.
        idleFor(3000);
        // A top of 0 is the zipper's resting place at the top of the screen.
        assertEquals(0, zipper.getTop(), 0);
        assertEquals(-margin, top.getLeft(), 0.001);
        // A release before the middle leaves the service running.
        assertTrue(LockscreenService.isRunning());
    }

    @Test
    public void releasedPastTheMiddleItUnlocksOnlyWhileResumed() throws Exception {
        LockscreenService service = start();
        Element zipper = zipper();
        PrefKeys.pause();
        // 0.6 of the screen height puts the zipper's top past the middle.
        drag(zipper, GameMetrics.height * 0.6);
        PrefKeys.pause();
        idleFor(2000);
        // While paused, the zipper's top has not moved in 2 s of looper time.
        assertEquals("paused, it stays", GameMetrics.height * 0.6, zipper.getTop(), 0.001);

        // Once resumed, the pending run completes. The overlay goes, the service stops itself and
        // the scene list is cleared.
        PrefKeys.resume();
        idleFor(2000);
        assertNull(overlay());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(PrefKeys.getInstance().elements.isEmpty());
    }

    @Test
    public void higherSpeedRunsFaster() throws Exception {
        // At 400 the run from 0.6 of the height to the end takes no more than 0.2 s of looper
        // time.
        PrefsStore.save("speed", "400", app);
        start();
        drag(zipper(), GameMetrics.height * 0.6);
        idleFor(200);
        assertNull("a fast zipper reaches the end in 0.2 s", overlay());

        PrefsStore.save("speed", "0", app);
        // Destroys the first service before starting a second one, so only one overlay and scene
        // exist. start() then replaces the field for tearDown.
        controller.destroy();
        start();
        Element zipper = zipper();
        drag(zipper, GameMetrics.height * 0.6);
        idleFor(200);
        // The end position is the screen height minus the zipper's height, and a top still above
        // it means the run is unfinished.
        assertTrue("a slow one is still on its way", zipper.getTop() < GameMetrics.height - zipper.getHeight());
    }

    @Test
    public void withASavedPatternThePatternViewTakesOver() throws Exception {
        // The saved pattern is the dots' numbers in drawing order, so only the sequence 0, 1, 2
        // matches it.
        PasswordStore.savePassword(app, "012");
        start();
        drag(zipper(), GameMetrics.height * 0.6);
        idleFor(2000);
        View overlay = overlay();
        // Past the middle, the drawer hides and the pattern view on the same overlay appears
        // instead of unlocking.
        assertEquals(View.GONE, drawer().getVisibility());
        PatternLockView pattern = overlay.findViewById(R.id.pattern_lock_view);
        assertEquals(View.VISIBLE, pattern.getVisibility());

        PasswordActivityTest.draw(pattern, 0, 3, 6);
        // A wrong pattern sets the status text and keeps the overlay attached.
        assertEquals("Incorrect pattern", ((TextView) overlay.findViewById(R.id.status)).getText().toString());
        assertNotNull(overlay());
        PasswordActivityTest.draw(pattern, 0, 1, 2);
        // The matching pattern unlocks and removes the overlay.
        assertNull(overlay());
    }

    @Test
    public void theNextStartBuildsTheSceneFromTheSettingsThenStored() throws Exception {
        LockscreenService service = start();
        // With nothing saved, getBackBackgroundNumber gives max(1, 0) = 1, which maps to the
        // transparent drawable.
        assertEquals("no lock wallpaper chosen: transparent", R.drawable.transparent, shadowOf(LockscreenResources.selectedBackBg).getCreatedFromResId());
        // The loaded bitmaps are released at once, while the tile lists are cleared only after
        // queued work runs.
        service.removeLockscreen();
        assertFalse(LockscreenResources.loaded);
        idleFor(1000);
        assertNull(GameHud.topTiles);

        // Only the zipper setting changes between the two starts: index 1 is zipper2.
        PrefsStore.save("zipper", "1", app);
        controller.destroy();
        start();
        assertEquals(R.drawable.zipper2, shadowOf(LockscreenResources.zipper).getCreatedFromResId());
        // The second start rebuilds the tiles from scratch, giving 31 right tiles again.
        assertEquals(31, GameHud.bottomTiles.size());
    }
}

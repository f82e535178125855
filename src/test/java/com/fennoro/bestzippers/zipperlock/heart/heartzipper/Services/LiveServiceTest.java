/*
 * Robolectric tests for LiveService. Creating it sets the static active flag, and while it runs a
 * screen-off broadcast starts LockscreenService only when the LOCKSCREEN preference is "1" and the
 * phone is not in a call. screen sends a broadcast, runs the main looper so the receiver handles
 * it, and returns the next started service, or null. The LockscreenTest helpers show and unzip the
 * lock screen so that repeated rounds can be checked.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import UgameLib.GameAdapters.LockscreenTest;
import display.GameMetrics;

import lists.DrawableLists;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    Intent screenOff() {
        return screen(Intent.ACTION_SCREEN_OFF);
    }

    Intent screen(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes at most one start from the queue, so a start that is left over would be
        // seen by the next call.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void whileActiveTheScreenTurningOffBringsUpTheLockScreenWhenItIsOn() {
        ServiceController<LiveService> live = Robolectric.buildService(LiveService.class).create();
        // active is a static flag that create sets and destroy clears.
        assertTrue(LiveService.active);
        assertNull("the lock screen setting is off", screenOff());

        PrefsStore.save(DrawableLists.LOCKSCREEN, "1", app);
        assertEquals(LockscreenService.class.getName(), screenOff().getComponent().getClassName());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);
        // The in-call audio mode keeps the lock screen from starting even though the setting is
        // on.
        assertNull("not during a call", screenOff());

        live.destroy();
        assertFalse(LiveService.active);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        // The audio mode is set back to normal first, so only the stopped service can explain why
        // nothing starts here.
        assertNull("stopped, it watches no more", screenOff());
    }

    @Test
    public void afterEachUnzipTheNextScreenOffBringsUpANewLockScreen() throws Exception {
        PrefsStore.save(DrawableLists.LOCKSCREEN, "1", app);
        ServiceController<LiveService> live = Robolectric.buildService(LiveService.class).create();
        for (int round = 1; round <= 2; round++) {
            Intent start = screenOff();
            assertNotNull("round " + round + ": the screen turning off starts the lock screen", start);
            ServiceController<LockscreenService> lock = LockscreenTest.start(start);
            assertNotNull(LockscreenTest.overlay());
            assertNull("the screen turning on resumes the shown one", screen(Intent.ACTION_SCREEN_ON));

            // Dragging the zipper down 60% of the screen height unzips it, and the 2000 ms idle
            // lets the unzip finish before the overlay is checked.
            LockscreenTest.drag(LockscreenTest.zipper(), GameMetrics.height * 0.6);
            LockscreenTest.idleFor(2000);
            assertNull("unzipped", LockscreenTest.overlay());
            assertTrue(shadowOf(lock.get()).isStoppedBySelf());
            assertEquals("for its last start, so the system stops it", 1, shadowOf(lock.get()).getStopSelfId());
            lock.destroy();
            // The looper runs another second after destroy so any cleanup is done before the next
            // round.
            LockscreenTest.idleFor(1000);
        }
        live.destroy();
    }

    /**
     * The static start and stop helpers go through the context, so the shadow application records
     * both calls.
     */
    @Test
    public void startAndStopGoThroughTheService() {
        LiveService.start(app);
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LiveService.stop(app);
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

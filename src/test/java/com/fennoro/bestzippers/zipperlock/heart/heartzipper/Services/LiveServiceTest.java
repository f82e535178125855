package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import lists.DrawableLists;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void whileActiveTheScreenTurningOffBringsUpTheLockScreenWhenItIsOn() {
        ServiceController<LiveService> live = Robolectric.buildService(LiveService.class).create();
        assertTrue(LiveService.active);
        assertNull("the lock screen setting is off", screenOff());

        PrefsStore.save(DrawableLists.LOCKSCREEN, "1", app);
        assertEquals(LockscreenService.class.getName(), screenOff().getComponent().getClassName());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);
        assertNull("not during a call", screenOff());

        live.destroy();
        assertFalse(LiveService.active);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        assertNull("stopped, it watches no more", screenOff());
    }

    @Test
    public void startAndStopGoThroughTheService() {
        LiveService.start(app);
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LiveService.stop(app);
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for SplashActivity. The first launch stores defaults once: firstTime 1, speed
 * 200, and a rate-prompt threshold of 7 opens. A Continue button takes the place of the loader
 * after two seconds and opens MainActivity, and a text view opens the privacy link in a browser.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import prefs.PrefsStore;
import settings.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFirstLaunchStoresTheDefaultsOnce() {
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(1, PrefsStore.getInt("firstTime", app));
        assertEquals(200, PrefsStore.getInt("speed", app));
        PrefsStore.save("openes", "7", app);
        // With 7 opens stored, shouldShow is true, which shows that the first launch set the
        // threshold to 7.
        assertTrue("the rate prompt waits for 7 opens", GameSettings.shouldShow(app));

        // A second launch keeps the changed speed of 50, so the defaults are written only while
        // firstTime is unset.
        PrefsStore.save("speed", "50", app);
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(50, PrefsStore.getInt("speed", app));
    }

    @Test
    public void continueAppearsAfterTwoSecondsAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View button = splash.findViewById(R.id.contunue);
        assertEquals(View.GONE, button.getVisibility());
        // The main looper is paused in Robolectric, so idleFor moves its clock two seconds and
        // runs the delayed step that shows the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animloader).getVisibility());

        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePrivacyLinkOpensABrowser() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.text2).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app.getString(R.string.privacyLink), browser.getDataString());
    }
}

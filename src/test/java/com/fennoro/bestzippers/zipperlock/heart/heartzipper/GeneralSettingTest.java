/*
 * Robolectric tests of the GeneralSetting screen: its five on/off toggles, the speed dialog, and
 * the buttons that open the password screen, rating, sharing and the privacy policy. Each test
 * stores any settings first and then builds the activity, so it loads them. Checks cover both the
 * views and the values written back to preferences.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.GeneralSetting;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import lists.DrawableLists;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFiveTogglesLoadFlipAndStoreTheirState() {
        // Only sound starts on, so the loop expects index 1 to read ON and every other toggle OFF.
        PrefsStore.save(DrawableLists.SOUND, "1", app);
        GeneralSetting settings = Robolectric.setupActivity(GeneralSetting.class);
        // keys, images and states are parallel arrays: entry i of each belongs to the same toggle.
        String[] keys = {DrawableLists.VIBRATION, DrawableLists.SOUND, DrawableLists.DATE, DrawableLists.TIME, DrawableLists.BATTERY};
        int[] images = {R.id.VibrationImg, R.id.SoundImg, R.id.DateImg, R.id.TimeImg, R.id.BateryImg};
        int[] states = {R.id.VibrationState, R.id.SoundState, R.id.DateState, R.id.TimeState, R.id.BateryState};
        for (int i = 0; i < keys.length; i++) {
            boolean on = i == 1;
            ImageView image = settings.findViewById(images[i]);
            TextView state = settings.findViewById(states[i]);
            assertEquals(on ? "ON" : "OFF", state.getText().toString());
            // A click flips the value and saves it at once as "1" or "0". It also updates the
            // label and switches the image between toggle_on and toggle_off.
            image.performClick();
            assertEquals(keys[i], on ? 0 : 1, PrefsStore.getInt(keys[i], app));
            assertEquals(on ? "OFF" : "ON", state.getText().toString());
            assertEquals(on ? R.drawable.toggle_off : R.drawable.toggle_on, shadowOf(image.getDrawable()).getCreatedFromResId());
            // A second click restores the starting value, so each toggle ends as it began.
            image.performClick();
            assertEquals(on ? 1 : 0, PrefsStore.getInt(keys[i], app));
        }
    }

    @Test
    public void theSpeedDialogStoresOnDoneAndKeepsOnClose() {
        PrefsStore.save("speed", "120", app);
        GeneralSetting settings = Robolectric.setupActivity(GeneralSetting.class);
        settings.findViewById(R.id.speedholder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        // The seek bar opens at the stored speed, 120.
        assertEquals(120, bar.getProgress());
        bar.setProgress(300);
        // Done saves the bar's progress, 300.
        dialog.findViewById(R.id.done).performClick();
        assertEquals(300, PrefsStore.getInt("speed", app));

        settings.findViewById(R.id.speedholder).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(40);
        // Close discards the change to 40, so 300 remains stored.
        dialog.findViewById(R.id.close).performClick();
        assertEquals(300, PrefsStore.getInt("speed", app));
    }

    /** The button with this word on it, if the user can see it on the screen. */
    static View shown(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0).getGlobalVisibleRect(new Rect()) ? found.get(0) : null;
    }

    @Test
    public void passwordRateShareAndPrivacyOpenTheirScreens() {
        GeneralSetting settings = Robolectric.setupActivity(GeneralSetting.class);
        settings.findViewById(R.id.password).performClick();
        // Password opens PasswordActivity by explicit class.
        assertEquals(PasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shown(settings, "Rate us").performClick();
        // Rate us opens a VIEW intent for the store page built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertNull("below the bottom of the screen", shown(settings, "Privacy Policy"));

        // the user swipes up the screen
        long down = SystemClock.uptimeMillis();
        // Nine events at x = 100, 50 px and 50 ms apart: DOWN at y = 400, MOVEs from 350 to 50,
        // then UP at 0. The finger moving up scrolls the content up.
        for (int y = 400, action = MotionEvent.ACTION_DOWN; y >= 0; y -= 50, action = y > 0 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP)
            settings.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 400 - y, action, 100, y, 0));
        // Two seconds of looper time let the scroll settle before the buttons are looked for
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        shown(settings, "Share").performClick();
        // Share starts a chooser, with the SEND intent inside it as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        shown(settings, "Privacy Policy").performClick();
        // Privacy Policy opens the address held in the privacyLink string resource.
        assertEquals(app.getString(R.string.privacyLink), shadowOf(app).getNextStartedActivity().getDataString());
    }
}

package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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

import lists.DrawableLists;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFiveTogglesLoadFlipAndStoreTheirState() {
        PrefsStore.save(DrawableLists.SOUND, "1", app);
        GeneralSetting settings = Robolectric.setupActivity(GeneralSetting.class);
        String[] keys = {DrawableLists.VIBRATION, DrawableLists.SOUND, DrawableLists.DATE, DrawableLists.TIME, DrawableLists.BATTERY};
        int[] images = {R.id.VibrationImg, R.id.SoundImg, R.id.DateImg, R.id.TimeImg, R.id.BateryImg};
        int[] states = {R.id.VibrationState, R.id.SoundState, R.id.DateState, R.id.TimeState, R.id.BateryState};
        for (int i = 0; i < keys.length; i++) {
            boolean on = i == 1;
            ImageView image = settings.findViewById(images[i]);
            TextView state = settings.findViewById(states[i]);
            assertEquals(on ? "ON" : "OFF", state.getText().toString());
            image.performClick();
            assertEquals(keys[i], on ? 0 : 1, PrefsStore.getInt(keys[i], app));
            assertEquals(on ? "OFF" : "ON", state.getText().toString());
            assertEquals(on ? R.drawable.toggle_off : R.drawable.toggle_on, shadowOf(image.getDrawable()).getCreatedFromResId());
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
        assertEquals(120, bar.getProgress());
        bar.setProgress(300);
        dialog.findViewById(R.id.done).performClick();
        assertEquals(300, PrefsStore.getInt("speed", app));

        settings.findViewById(R.id.speedholder).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(40);
        dialog.findViewById(R.id.close).performClick();
        assertEquals(300, PrefsStore.getInt("speed", app));
    }

    @Test
    public void passwordRateShareAndPrivacyOpenTheirScreens() {
        GeneralSetting settings = Robolectric.setupActivity(GeneralSetting.class);
        settings.findViewById(R.id.password).performClick();
        assertEquals(PasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.openrateus(null);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        settings.openshare(null);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        settings.openurl(null);
        assertEquals(app.getString(R.string.privacyLink), shadowOf(app).getNextStartedActivity().getDataString());
    }
}

package util;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import prefs.PrefsStore;

/**
 * Reads or flips an on/off setting stored under its key, shows it on its view and on the optional
 * TextView, and returns it.
 */
public class ToggleHelper {
    public static boolean loadSwitch(CompoundButton view, String key, Context context, TextView state) {
        boolean on = PrefsStore.getInt(key, context) != 0;
        view.setChecked(on);
        showState(state, on);
        return on;
    }

    /** Runs inside the switch's own listener, so it leaves the switch's checked state alone. */
    public static boolean toggleSwitch(CompoundButton view, boolean current, String key, Context context, boolean save, TextView state) {
        return flip(current, key, context, save, state);
    }

    public static boolean loadImageToggle(ImageView view, String key, Context context, TextView state) {
        boolean on = PrefsStore.getInt(key, context) != 0;
        showImage(view, on);
        showState(state, on);
        return on;
    }

    public static boolean toggleImage(ImageView view, boolean current, String key, Context context, boolean save, TextView state) {
        boolean on = flip(current, key, context, save, state);
        showImage(view, on);
        return on;
    }

    private static boolean flip(boolean current, String key, Context context, boolean save, TextView state) {
        boolean on = !current;
        if (save)
            PrefsStore.save(key, on ? "1" : "0", context);
        showState(state, on);
        return on;
    }

    private static void showImage(ImageView view, boolean on) {
        view.setImageResource(on ? R.drawable.toggle_on : R.drawable.toggle_off);
    }

    private static void showState(TextView state, boolean on) {
        if (state != null)
            state.setText(on ? "ON" : "OFF");
    }
}

package settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import lists.DrawableLists;
import prefs.PrefsStore;

/**
 * Settings read by the lock screen, and the rate prompt that appears once the "openes" count that
 * MainActivity keeps reaches the number given to init.
 */
public class GameSettings {
    public static void init(Context context, int opensBeforeRate) {
        PrefsStore.save("rateAfter", "" + opensBeforeRate, context);
    }

    public static boolean shouldShow(Context context) {
        return PrefsStore.getInt("openes", context) == PrefsStore.getInt("rateAfter", context);
    }

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Do you like the zipper? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .show();
    }

    public static boolean isSoundEnabled(Context context) {
        return PrefsStore.getInt(DrawableLists.SOUND, context) != 0;
    }

    public static boolean isVibrationEnabled(Context context) {
        return PrefsStore.getInt(DrawableLists.VIBRATION, context) != 0;
    }

    /** The zipper's wallpaper: a 1-based position in DrawableLists.getWallpapers(). */
    public static void setNormalWallpaper(Context context, int number) {
        PrefsStore.save("background", "" + number, context);
    }

    /** The lock's wallpaper: 1 is transparent, 2 on the wallpapers from the first. */
    public static void setSecondWallpaper(Context context, int number) {
        PrefsStore.save("backBackground", "" + number, context);
    }

    public static int getBackgroundNumber(Context context) {
        return Math.max(1, PrefsStore.getInt("background", context));
    }

    public static int getBackBackgroundNumber(Context context) {
        return Math.max(1, PrefsStore.getInt("backBackground", context));
    }

    public static String getFontFile(Context context) {
        return "clock.ttf";
    }
}

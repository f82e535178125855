package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: every value is saved as text and read back as an int, 0 when absent.
 */
public class PrefsStore {
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return getInt(key, preferences(context));
    }

    public static int getInt(String key, SharedPreferences preferences) {
        return Integer.parseInt(preferences.getString(key, "0"));
    }
}

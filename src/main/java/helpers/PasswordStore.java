/*
 * Keeps the unlock pattern's text in the app's "settings" preferences under the key "password".
 * getPassword yields "" when nothing is saved, and savePassword only forwards to setPassword.
 */
package helpers;

import android.content.Context;

import prefs.PrefsStore;

/** The saved unlock pattern in its text form, "" when none. */
public class PasswordStore {
    public static String getPassword(Context context) {
        return PrefsStore.preferences(context).getString("password", "");
    }

    public static void setPassword(Context context, String password) {
        PrefsStore.preferences(context).edit().putString("password", password).apply();
    }

    public static void savePassword(Context context, String password) {
        setPassword(context, password);
    }
}

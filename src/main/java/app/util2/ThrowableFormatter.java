/*
 * Formats a Throwable's stack trace as a String using Android's Log.getStackTraceString.
 */
package app.util2;

import android.util.Log;

public class ThrowableFormatter {

    public static String stackTraceOf(Throwable e, byte code, short level, String[] labels) {
        return Log.getStackTraceString(e);
    }
}

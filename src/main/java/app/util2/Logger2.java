/*
 * Logs args at info level under the tag, formatted by Arrays.toString.
 */
package app.util2;

import android.util.Log;
import java.util.Arrays;

public class Logger2 {

    public static void i(String tag, Object[] args) {
        Log.i(tag, Arrays.toString(args));
    }
}

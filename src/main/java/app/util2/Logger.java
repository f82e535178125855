package app.util2;

import android.util.Log;

import java.util.Arrays;

public class Logger {

    public static void log(String TAG, Object [] args, long stamp) {
        Logger2.i(TAG, args);
    }

    public static void warn(String TAG, String message) {
        Log.w(TAG, message);
    }

    public static void logDetailed(String TAG, Object [] args, long stamp, byte code, byte kind, long limit, String label, byte level, boolean flag, String[] labels, int count, char mark) {
        Log.e(TAG, Arrays.toString(args));
    }
}

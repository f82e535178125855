package app.util2;

public class Logger {

    public static void log(String TAG, Object [] args, float floatValue, double doubleValue, byte byteValue) {
        Logger2.i(TAG, args);
    }
}

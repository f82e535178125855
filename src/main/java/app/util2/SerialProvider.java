/*
 * Returns the device hardware serial via Build.getSerial, which Android restricts by permission
 * and API level.
 */
package app.util2;

import android.os.Build;

public class SerialProvider {

    public static String deviceSerial(boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return Build.getSerial();
    }
}

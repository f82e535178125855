/*
 * Forwards a tag and argument array to Logger.log; it differs from DebugLogger2 only in the fixed
 * long value.
 */
package app.util2;

public class InfoLogger {

    public static void logInfo(String tag, Object[] args, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        Logger.log(tag, args, 6605205523266L);
    }
}

/*
 * Forwards a tag and argument array to Logger.log with a fixed long third argument.
 */
package app.util2;

public class DebugLogger2 {

    public static void logDebug(String tag, Object[] args, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        Logger.log(tag, args, 5150112236297L);
    }
}

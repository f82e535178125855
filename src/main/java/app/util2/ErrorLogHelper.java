/*
 * Passes a tag and arguments to Logger.logDetailed along with a fixed set of extra values.
 */
package app.util2;

public class ErrorLogHelper {

    public static void logError(String tag, Object[] args, boolean flag, double ratio) {
        Logger.logDetailed(tag, args, 2080294648799L, (byte) 36, (byte) 2, 2803755729297L, "", (byte) 111, false, new String[]{"", ""}, 25904, 'm');
    }
}

/*
 * Logs args under the tag at info level through Logger2; the extra parameters are ignored.
 */
package app.util2;

public class ObjectLogger {

    public static void logObjects(String tag, Object[] args, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        Logger2.i(tag, args);
    }
}

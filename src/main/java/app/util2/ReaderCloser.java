/*
 * Closes a BufferedReader along with its underlying reader; an IOException from close propagates
 * to the caller.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.IOException;

public class ReaderCloser {

    public static void closeReader(BufferedReader r, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws IOException {
        r.close();
    }
}

/*
 * Reads up to data.length bytes from a stream into data, returning the count read or -1 at end of
 * stream.
 */
package app.util2;

import java.io.IOException;
import java.io.InputStream;

public class StreamReader2 {

    public static int readInto(InputStream responseStream, byte[] data, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws IOException {
        return responseStream.read(data);
    }
}

/*
 * Reports how many bytes can be read from an InputStream without blocking; this is an estimate,
 * not the total length.
 */
package app.util2;

import java.io.IOException;
import java.io.InputStream;

public class StreamAvailability {

    public static int availableBytes(InputStream inputStream, float scale, int count, float weight, char mark, String label) throws IOException {
        return inputStream.available();
    }
}

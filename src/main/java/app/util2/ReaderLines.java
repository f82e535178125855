/*
 * Reads the next line from a BufferedReader, returning null once the stream is exhausted.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.IOException;

public class ReaderLines {

    public static String readNextLine(BufferedReader reader, String[] labels, String label) throws IOException {
        return reader.readLine();
    }
}

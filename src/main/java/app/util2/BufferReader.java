/*
 * Returns the buffer's current contents as a String; the extra parameters are ignored.
 */
package app.util2;

public class BufferReader {

    public static String readBuffer(StringBuffer buffer, double ratio, double scale, char mark, boolean flag, float weight, short level, String label, char note) {
        return buffer.toString();
    }
}

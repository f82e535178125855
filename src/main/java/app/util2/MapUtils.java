/*
 * Puts a key-value pair into a raw Map and returns the previous value for that key, or null if
 * there was none.
 */
package app.util2;

import java.util.Map;

public class MapUtils {

    public static Object putEntry(Map map, Object key, Object value, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return map.put(key, value);
    }
}

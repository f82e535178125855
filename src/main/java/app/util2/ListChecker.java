/*
 * Tells whether the list holds an element equal to item; other parameters are ignored.
 */
package app.util2;

import java.util.List;

public class ListChecker {

    public static boolean contains(List list, Object item, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return list.contains(item);
    }
}

/*
 * Returns the number of elements in the list; the extra parameters are ignored.
 */
package app.util2;

import java.util.List;

public class ListSizer {

    public static int listSize(List list, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return list.size();
    }
}

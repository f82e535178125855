/*
 * Returns a view of the elements from index from up to, but not including, to; changes to the view
 * write through to the list.
 */
package app.util2;

import java.util.List;

public class ListSlicer {

    public static List sublist(List list, int from, int to, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return list.subList(from, to);
    }
}

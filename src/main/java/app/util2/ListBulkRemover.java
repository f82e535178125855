/*
 * Removes from the list every element that items contains and returns true if the list changed;
 * other parameters are ignored.
 */
package app.util2;

import java.util.Collection;
import java.util.List;

public class ListBulkRemover {

    public static boolean removeAll(List list, Collection items, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return list.removeAll(items);
    }
}

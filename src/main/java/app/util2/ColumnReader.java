/*
 * Returns the index of the named column in the cursor, or -1 when it has no such column.
 */
package app.util2;

import android.database.Cursor;

public class ColumnReader {

    public static int getColumnIndex(Cursor cursor, String column, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return cursor.getColumnIndex(column);
    }
}

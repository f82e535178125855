/*
 * Reads the int at the column index in the cursor's current row; other parameters are ignored.
 */
package app.util2;

import android.database.Cursor;

public class ColumnIndexReader {

    public static int readInt(Cursor cursor, int index, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return cursor.getInt(index);
    }
}

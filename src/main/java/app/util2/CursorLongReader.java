/*
 * Reads the long at the index in the current row.
 */
package app.util2;

import android.database.Cursor;

public class CursorLongReader {

    public static long readLong(Cursor cursor, int index, short level, short limit, char mark) {
        return cursor.getLong(index);
    }
}

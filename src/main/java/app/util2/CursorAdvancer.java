/*
 * Moves the cursor to its next row; returns false once it has passed the last row.
 */
package app.util2;

import android.database.Cursor;

public class CursorAdvancer {

    public static boolean moveToNext(Cursor cursor, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return cursor.moveToNext();
    }
}

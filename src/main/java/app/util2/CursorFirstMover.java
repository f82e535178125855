/*
 * Moves the cursor to its first row; returns false when the cursor is empty.
 */
package app.util2;

import android.database.Cursor;

public class CursorFirstMover {

    public static boolean moveToFirst(Cursor cursor, boolean flag, String label, short level, String note, boolean strict, char mark, float scale, short limit) {
        return cursor.moveToFirst();
    }
}

/*
 * Closes the cursor; the other parameters are ignored.
 */
package app.util2;

import android.database.Cursor;

public class CursorCloser {

    public static void closeCursor(Cursor cursor, float scale, String label, double ratio, char mark) {
        cursor.close();
    }
}

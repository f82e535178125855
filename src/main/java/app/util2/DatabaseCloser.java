/*
 * Closes the given SQLiteDatabase by calling its close method.
 */
package app.util2;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseCloser {

    public static void closeDatabase(SQLiteDatabase database, String[] labels) {
        database.close();
    }
}

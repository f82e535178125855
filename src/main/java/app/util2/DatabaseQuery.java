/*
 * Runs raw SQL with bound selection arguments on a SQLiteDatabase; the caller owns and must close
 * the returned Cursor.
 */
package app.util2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseQuery {

    public static Cursor queryCursor(SQLiteDatabase database, String query, String[] args, boolean flag, byte code, int count, boolean strict) {
        return database.rawQuery(query, args);
    }
}

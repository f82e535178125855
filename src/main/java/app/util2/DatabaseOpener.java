package app.util2;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseOpener {

    public static SQLiteDatabase getWritableDatabase(EntryDatabase database, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return database.getWritableDatabase();
    }
}

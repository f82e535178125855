package app.util2;

public class DatabaseCleaner {

    public static void clearEntries(EntryDatabase database, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        database.clear();
    }
}

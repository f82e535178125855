package app.util2;

public class EntryDeleter {

    public static void deleteEntry(EntryDatabase database, String key, long timestamp, char charValue, byte byteValue, char secondChar, byte secondByte, boolean flag, String [] args, String label, String [] args2, String secondLabel) {
        database.deleteEntry(key, timestamp);
    }
}

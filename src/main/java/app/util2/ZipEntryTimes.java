package app.util2;

import java.util.zip.ZipEntry;

public class ZipEntryTimes {

    public static long getTime(ZipEntry entry, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return entry.getTime();
    }
}

package app.util2;

import java.util.List;

public class ListAdder {

    public static boolean addToList(List list, Object item, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return list.add(item);
    }
}

package app.util2;

public class ClassResolver {

    public static Class forName(String className, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return ClassLookup.findClass(className);
    }
}

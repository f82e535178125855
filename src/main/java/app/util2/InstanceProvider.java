package app.util2;

public class InstanceProvider {

    public static RetryPolicy provide(boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return AppInfo.getInstance();
    }
}

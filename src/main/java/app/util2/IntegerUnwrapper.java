package app.util2;

public class IntegerUnwrapper {

    public static int unbox(Integer value, String[] strings, long longValue, short shortValue, char charValue, String[] moreStrings, float floatValue) {
        return value;
    }
}

package app.util2;

public class ClassLookup {

    // Null when no such class is loaded.
    public static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

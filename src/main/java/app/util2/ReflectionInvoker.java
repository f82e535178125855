/*
 * Calls a reflected Method on a target with the given arguments; the target may be null for static
 * methods, and the method's own exceptions arrive wrapped in InvocationTargetException.
 */
package app.util2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionInvoker {

    public static Object invokeMethod(Method method, Object target, Object[] args, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws IllegalAccessException,InvocationTargetException {
        return method.invoke(target, args);
    }
}

/*
 * Null-check helper: checkNotNull returns its argument, or throws NullPointerException with the
 * given message when it is null.
 */
package app.util;

import app.types.TypePair;

public final class Preconditions
{
    static final TypePair<Object, Object> typePair = new TypePair<Object, Object>() {};

    public static <T> T checkNotNull(T reference, String str)
    {
        if (reference == null)
        {
            throw new NullPointerException(str);
        } else
        {
            return reference;
        }
    }

}

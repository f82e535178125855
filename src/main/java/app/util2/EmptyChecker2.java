/*
 * Reports whether text is null or has zero length, using Android's TextUtils.isEmpty.
 */
package app.util2;

import android.text.TextUtils;

public class EmptyChecker2 {

    public static boolean isEmpty(CharSequence text, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return TextUtils.isEmpty(text);
    }
}

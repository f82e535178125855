/*
 * Returns the package name of the application that the given Context belongs to.
 */
package app.util2;

import android.content.Context;

public class PackageNameProvider {

    public static String packageNameOf(Context context, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return context.getPackageName();
    }
}

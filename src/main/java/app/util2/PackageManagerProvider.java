package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerProvider {

    public static PackageManager getPackageManager(Context context, int intValue, double doubleValue, short shortValue, boolean flag, byte byteValue) {
        return context.getPackageManager();
    }
}

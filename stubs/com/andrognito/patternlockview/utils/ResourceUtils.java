// Stand-in for the pattern-lock library (com.andrognito patternlockview), which no registry here
// serves: only the members this app calls.
package com.andrognito.patternlockview.utils;

import android.content.Context;

public class ResourceUtils {
    public static float getDimensionInPx(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}

/*
 * Decodes a resource id into a Bitmap through BitmapFactory, using the given Resources.
 */
package app.images;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResourceBitmaps {
    public static Bitmap decode(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}

/*
 * Bitmap helpers. One builds a Rect covering a whole bitmap, from (0,0) to its width and height.
 * The other decodes a drawable resource through ResourceBitmaps.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.images.ResourceBitmaps;

public class BitmapUtils {
    public static Rect getBitmapBounds(Bitmap bitmap) {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap loadBitmap(int resId, Context context) {
        return ResourceBitmaps.decode(context.getResources(), resId);
    }
}

/*
 * Robolectric tests for draw.Element and ImagePart. A Recorder canvas records the skew, the source
 * rectangle of a bitmap and the number of rectangles drawn, instead of drawing pixels. The tests
 * cover removing children, passing a fractional skew through, the FitX source rectangle, and
 * drawing when the bitmap has been recycled.
 */
package draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scale.ScaleMode;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    /** A canvas that notes the skew, the bitmap source and the rectangles it is given. */
    static class Recorder extends Canvas {
        float skewX;
        Rect source;
        int rects;

        Recorder() {
            super(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void skew(float sx, float sy) {
            skewX = sx;
            super.skew(sx, sy);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            source = src;
        }

        @Override
        public void drawRect(Rect r, Paint paint) {
            rects++;
        }
    }

    @Test
    public void destroyChildrenDestroysEveryChild() {
        Element parent = new Element(0, 0, 100, 100);
        Element[] children = {new Element(0, 0, 10, 10), new Element(10, 0, 10, 10), new Element(20, 0, 10, 10)};
        for (Element child : children)
            parent.addChild(child);
        parent.destroyChildren();
        assertTrue(parent.getChildren().isEmpty());
        // destroyChildren also removes each child from the static Element.elements list.
        for (Element child : children)
            assertFalse(Element.elements.contains(child));
    }

    @Test
    public void drawingKeepsAFractionalSkewAndFitXTakesTheBoundsShareOfTheBitmap() {
        Recorder canvas = new Recorder();
        Element element = new Element(0, 0, 10, 10, Color.RED);
        element.skewX = 0.5;
        element.draw(canvas);
        // 0.5 reaches the canvas as 0.5f, so the skew is not rounded to a whole number.
        assertEquals(0.5f, canvas.skewX, 0);

        ImagePart image = new ImagePart(0, 0, 100, 50, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        image.scaleType = ScaleMode.FitX;
        image.draw(canvas);
        // FitX scales the bitmap width of 40 to the bounds width of 100, a factor of 0.4. The
        // source height is then 50 * 0.4 = 20, giving the rectangle (0, 0, 40, 20).
        assertEquals(new Rect(0, 0, 40, 20), canvas.source);
    }

    @Test
    public void aRecycledImageRestoresTheCanvasAndStillDrawsItsChildren() {
        Recorder canvas = new Recorder();
        ImagePart image = new ImagePart(0, 0, 50, 50, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        image.addChild(new Element(0, 0, 10, 10, Color.RED));
        // With a recycled bitmap, the draw call must leave the save count as it found it and still
        // draw the single child rectangle.
        image.bitmap.recycle();
        int saved = canvas.getSaveCount();
        image.draw(canvas);
        assertEquals(saved, canvas.getSaveCount());
        assertEquals(1, canvas.rects);
    }
}

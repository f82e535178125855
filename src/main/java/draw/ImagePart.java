package draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;

import util.BitmapUtils;
import scale.ScaleMode;

public class ImagePart extends Element {
	public ImagePart(double left, double top, double width, double height,
			Bitmap bitmap) {
		super(left, top, width, height);
		this.paint.setColor(Color.TRANSPARENT);
		this.bitmap=bitmap;
	}
	public ScaleMode scaleType=ScaleMode.FitXY;
	public Bitmap bitmap;
	public Bitmap getBitmap(){return bitmap;}
	@Override
	public void draw(Canvas c) {
		int s= c.save();
		c.rotate((int)getRotation(), (int)getCenterX(), (int)getCenterY());
		paint.setAlpha((int)getAlpha());c.skew((float)skewX, (float)skewY);
		if(bitmap.isRecycled()){
			Log.i("image recycled","image recycled");
			// Draws no image, but restores the canvas and still draws the children.
			c.restoreToCount(s);
			drawChildren(c);
			return;
		}
		switch(scaleType){
		case FitX:		
			Rect original=BitmapUtils.getBitmapBounds(bitmap);
			Rect dest=new Rect();
			Rect ceil=getBounds();
			// Source height is the bitmap height scaled by the bounds' height to width ratio, so
			// for a box 100 wide and 50 tall it is half the bitmap height.
			c.drawBitmap(bitmap, new Rect(0,0,original.width(),(int)((double)original.height()*((double)ceil.height()/ceil.width()))), getBounds(), paint);
			break;
		case FitXY:
			// Stretches the whole bitmap to the bounds regardless of aspect ratio.
			c.drawBitmap(bitmap, BitmapUtils.getBitmapBounds(bitmap), getBounds(), paint);
		
		break;
		default:
			break;
		}
		c.restoreToCount(s);
		drawChildren(c);
		
	}
}

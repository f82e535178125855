/*
 * Draws the region of the bitmap that lies under the mask element's absolute bounds, stretched
 * into this part's own bounds, then draws the children.
 */
package draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

public class MaskedImagePart extends ImagePart {
	public Element mask;
	public MaskedImagePart(double left, double top, double width,
			double height, Element mask,Bitmap bitmap) {
		super(left, top, width, height,bitmap);
		this.mask=mask;
	
	}
	 public boolean warned=false;
	// draws the region of the bitmap given by the mask's bounds into this part's bounds
	@Override
	public void draw(Canvas c) {
		int s=c.save();
		
		c.rotate((int)getRotation(),(int)getCenterX(), (int)getCenterY());
	paint.setAlpha((int)getAlpha());c.skew((float)skewX, (float)skewY);
	// When the bitmap is recycled, nothing is drawn and the message is logged only once per
	// instance, but the canvas is still restored and the children are drawn.
	if(bitmap.isRecycled()){if(!warned){
		warned=true;
		Log.i("img recycled UimagePart","image recycled UimagePart" );
	}}
	else c.drawBitmap(bitmap, mask.getBounds(),getBounds(),paint);
	c.restoreToCount(s);
	this.drawChildren(c);
		
		
		
	}	
}

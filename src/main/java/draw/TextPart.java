/*
 * Text elements drawn centred in their box with the shared lockscreen font and centre alignment
 * set at construction.
 */
package draw;

import android.graphics.Canvas;
import android.graphics.Paint.Align;
import android.graphics.Typeface;

import app.lockscreen.LockscreenResources;

public class TextPart extends Element {
	String text;
	public void setTypeface(Typeface tf){
		if(tf!=null)
			paint.setTypeface(tf);
	}
	public void setText(String text){
		this.text=text;
	}
	
public	TextPart(double left, double top, double width, double height,
			String text) {
		super(left, top, width, height);
		
		// setTypeface ignores null, so a null shared font leaves the paint's default typeface in
		// place.
		this.text=text;this.setTypeface(LockscreenResources.font);
		this.paint.setTextAlign(Align.CENTER);
	
	
	}
public void setTextSize(double size){
	this.paint.setTextSize((float)size);
}
public String getText(){
	return text;
}
public void setTextAlign( Align align){
	this.paint.setTextAlign(align);
}
  @Override
public void draw(Canvas c) {
	  int s=c.save();
	  // The skew is applied before the rotation here, the reverse of the order used in
	  // Element.draw.
	  c.skew((float)skewX, (float)skewY);
	  c.rotate((int)getRotation(),(int)getCenterX(), (int)getCenterY());
	  paint.setAlpha((int)getAlpha());
	  // The baseline sits a fifth of the height below the centre; for a box 50 tall centred at y
	  // 100, that is 110.
	  c.drawText(getText(), (float)getCenterX(), (float)(getCenterY()+getHeight()/5), paint);
	c.restoreToCount(s);
	this.drawChildren(c);
}
}

/*
 * Drawable rectangles arranged in a tree, with each position stored relative to the parent and
 * turned into screen coordinates by walking up the parent chain. Every constructed element is kept
 * in a static list until destroy, so the static dragAll and releaseAll methods can send a gesture
 * to all of them. Presses go down the tree from each element through handlePress, and pressed
 * marks the elements that should later get fireRelease. Drawing applies rotation and skew around
 * the element's centre and fills its box, then draws the children without that transform.
 */
package draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import control.Canceller;
import control.Stopper;

import java.util.ArrayList;
import java.util.List;

public class Element{
	protected double left;
	protected double top;
	protected double rotation;
	public double skewX;
	public double skewY;
	protected double alpha;
	protected double height;
	protected double width;
	private Element parent; 
	public boolean visible=true;
	private List<Element> children=new ArrayList<Element>();
	protected double cornerRadius;
	public double getCornerRadius() {
		return cornerRadius;
	}
	public boolean pressed=false;
	

	public void setAlpha(double alpha){
		this.alpha=alpha;
	}
	List<PressListener> pressListeners;
	List<ReleaseListener> releaseListeners;
	List<DragListener> dragListeners;
	List<LayoutListener> layoutListeners;
	public Paint paint;
	public int color;
	public void setColor(int color){
		this.paint.setColor(color);
		this.color=color;
	}
	Stopper stopper;
	Canceller canceller;
	/**
	 * The stopper already held is stopped before it is replaced, so passing the same instance
	 * again stops it and keeps it.
	 */
	public void setStopper(Stopper s){
		if(stopper!=null)
			stopper.stop();
		stopper=s;
	}
	
	
	public void setCanceller(Canceller canceller) {
		if(this.canceller!=null)
			this.canceller.cancel();
		this.canceller = canceller;
	}
	/**
	 * Runs from the last element to the first and ignores any exception per element, so one
	 * failing listener does not stop the rest. An element can also destroy itself during its
	 * callback without others being skipped.
	 */
	public static void dragAll(double x,double y){
		if(elements!=null){
		for(int i=elements.size()-1;i>=0;i--)
			try{elements.get(i).fireDrag(x, y);
			}catch(Exception e){}
			
		}
	}
	/**
	 * Unlike dragAll, an exception from any release listener ends the loop early.
	 */
	public static void releaseAll(){
		if(elements!=null){
		for(int i=elements.size()-1;i>=0;i--)
			elements.get(i).fireRelease();
			
		}
	}
	/**
	 * Adds up left offsets along the parent chain; for example, a parent at 10 holding a child at
	 * 5 gives 15.
	 */
	public double getAbsoluteLeft(){
		return parent==null?left:parent.getAbsoluteLeft()+left;
	}
	/**
	 * Alpha starts at 255 (opaque) but the colour is transparent, so draw fills nothing until a
	 * colour is set.
	 */
	public Element(double left,double top,double width,double height){
		if(elements==null)
			elements=new ArrayList<Element>();
		this.left=left;
		this.top=top;
		this.height=height;
		this.width=width;
		this.paint=new Paint();
		setAlpha(255);
		paint.setColor(Color.TRANSPARENT);
		color=Color.TRANSPARENT;
		elements.add(this);
	}
	public static List<Element> elements=new ArrayList<Element>();
	public Element getParent() {
		return parent;
	}
	public Element(double left, double top, double width, double height,
			int color) {
		this(left,top,width,height);
		this.paint.setColor(color);
		this.color=color;
		
	}
	public double getBottom() {
		return getTop()+getHeight();
	}
	public double getLeft() {
		return left;
	}
	public double getTop() {
		return top;
	}
	/**
	 * The parent's absolute left plus this element's own left and width.
	 */
	public double getAbsoluteRight(){
		return (parent==null?getLeft():getLeft()+parent.getAbsoluteLeft())+getWidth();
	}
	public double getRotation() {
		return rotation;
	}
	public double getAbsoluteTop(){
		return (parent==null?top:parent.getAbsoluteTop()+top);
	}
	/**
	 * Clears only this side of the link; removeChild also takes the element out of the parent's
	 * list.
	 */
	public boolean detachFromParent(){
		if(parent!=null){
			parent=null;
			return true;
		}
		else return false;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public void setLeft(double left) {
		this.left = left;
	}
	public void setRotation(double rotation) {
		this.rotation = rotation;
	}
	public void setTop(double top) {
		this.top = top;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	/**
	 * Overwrites e's parent without removing e from the child list of any earlier parent.
	 */
	public void addChild(Element e){
		if(children==null){
			children=new ArrayList<Element>();
		}
		children.add(e);
		e.parent=this;
	}
	
	/**
	 * Layout listeners run newest first, then each child lays out its own subtree, last child
	 * first.
	 */
	public void layout(){
		if(layoutListeners!=null)
			for(int i=layoutListeners.size()-1;i>=0;i--)
				layoutListeners.get(i).onLayout(this);
		if(children!=null)
			for(int i=children.size()-1;i>=0;i--)
				children.get(i).layout();
	}
	/**
	 * Children are left in place; destroyChildren is what tears down the subtree.
	 */
	public void destroy(){
		if(parent!=null)
			parent.removeChild(this);
		if(elements!=null)
			elements.remove(this);
		if(pressListeners!=null)
			pressListeners.clear();
		if(releaseListeners!=null)
			releaseListeners.clear();
		if(dragListeners!=null)
			dragListeners.clear();
		if(layoutListeners!=null)
			layoutListeners.clear();
	}
	/**
	 * Returns false for an element whose parent is not this one, and leaves the list unchanged.
	 */
	public boolean removeChild(Element e){
		if(e.getParent()!=this)
			return false;
		if(children!=null)
		children.remove(e);
		return e.detachFromParent();
	}
	public void draw(Canvas c){
		try{ int s= c.save();
		// Rotation is cut to whole degrees, so 45.7 becomes 45, and it turns about the absolute
		// centre.
		c.rotate((int)getRotation(),(int)getCenterX(), (int)getCenterY());
		c.skew((float)skewX, (float)skewY);
	
		paint.setAlpha((int)getAlpha());
		// A transparent colour skips the fill entirely, whatever the alpha is.
		if(color!=Color.TRANSPARENT){
			if(getCornerRadius()==0)
				c.drawRect(getBounds(), paint);
			else
				c.drawRoundRect(getBoundsF(), (float)cornerRadius, (float)cornerRadius, paint);
		}
		
		// The canvas is restored before the children draw, so they do not inherit this element's
		// rotation or skew.
		c.restoreToCount(s);drawChildren(c);
}catch(Exception e){ Log.e("error drw", "on Urect "+e.getMessage());e.printStackTrace();}
		}
		
	

	public double getCenterX() {
	
		// For example, an absolute left of 10 and a width of 20 put the centre at 20.
		return (getAbsoluteLeft()+getAbsoluteRight())/2;
	}
	public Rect getBounds(){
		// The int casts drop the fraction, so 10.9 becomes 10.
		return new Rect((int)getAbsoluteLeft(),(int) getAbsoluteTop(),(int) getAbsoluteRight(),(int) getAbsoluteBottom());
	}
	public RectF getBoundsF(){
		return new RectF((float)getAbsoluteLeft(),(float) getAbsoluteTop(),(float) getAbsoluteRight(),(float) getAbsoluteBottom());
	}
	public double getHeight() {
		return height;
	}
	public boolean contains(double x,double y){
		// Edges count as inside.
		return x>=getAbsoluteLeft() && x<=getAbsoluteRight() && y>=getAbsoluteTop() && y<=getAbsoluteBottom();
	}
	public interface PressListener{
		void onPress(double x,double y);
	}
	public interface ReleaseListener{
		void onRelease(double x,double y);
	}
	
	public interface DragListener {
		void onDrag(Element e,double x,double y);
	}
	public interface LayoutListener {
		void onLayout(Element e);
	}
	public void addLayoutListener(LayoutListener layoutListeners) {
		if(this.layoutListeners==null)
			this.layoutListeners= new ArrayList<Element.LayoutListener>();
		this.layoutListeners.add(layoutListeners);
	}
	public double getWidth() {
		return width;
	}

	public void addPressListener(PressListener p){
			if(pressListeners==null)
				pressListeners=new ArrayList<Element.PressListener>();
		pressListeners.add(p);
	}
	public void addReleaseListener(ReleaseListener r){
		if(releaseListeners==null)
			releaseListeners=new ArrayList<Element.ReleaseListener>();
		releaseListeners.add(r);
	}
	public void addDragListener(DragListener d){
		if(this.dragListeners==null)
			dragListeners=new ArrayList<Element.DragListener>();
		dragListeners.add(d);
	}
	// children get the press first; returns true when a listener received it
	public boolean handlePress(double x,double y){
		for(int i=children.size()-1;i>=0;i--)
			if(children.get(i).handlePress(x, y)) 
				return true;
		// This element is checked only after no child took the press.
		if(contains(x,y)){
			
			if(pressListeners!=null){
				boolean r=false;
				for(int i=0;i<pressListeners.size();i++){
					pressListeners.get(i).onPress(x,y);
					r=true;
				}
				// pressed is set even when the listener list is empty, and the method then returns
				// false.
				pressed=true;
				return r;
			}else return false;
		}
		
		else return false;
	}
	
	/**
	 * Release listeners get the element's relative left and top, not the touch point. pressed
	 * stays true when there are no release listeners.
	 */
	public void fireRelease() {
		if(pressed)
		if(releaseListeners!=null){
			for(int i=0;i<releaseListeners.size();i++)
				releaseListeners.get(i).onRelease(left, top);
			pressed=false;
		}
		
	}
	public void fireDrag(double x,double y){
		if(dragListeners!=null)
			for(int i=0;i<dragListeners.size();i++)
				dragListeners.get(i).onDrag(this,x,y);
	}
	public void destroyChildren(){
		if(children!=null){
			// Each destroy removes the child from this list, so the loop runs from the last one.
			for(int i=children.size()-1;i>=0;i--){
			// Depth-first: the grandchildren are destroyed before each child.
			children.get(i).destroyChildren();
				children.get(i).destroy();}
		}
	}
	protected void drawChildren(Canvas c){
		// Hiding an element only stops its children from drawing; draw still fills the element's
		// own box.
		if(!visible)return;
		if(children!=null)
			for(int i=0;i<children.size();i++){
				try{if(children.get(i)!=null)
				children.get(i).draw(c);}catch(Exception e){continue;}
			}		
	}
	// alpha is scaled by the parent's effective alpha
	public double getAlpha() {
		// For example, alpha 128 under a parent with alpha 128 gives 128/255*128 ≈ 64.25, which
		// draw casts to 64.
		return parent==null?alpha:alpha/255*parent.getAlpha();
	}


	public double getAbsoluteBottom() {
		return (parent==null?top:parent.getAbsoluteTop()+top)+getHeight();
	}


	public double getCenterY() {
		return (getAbsoluteTop()+getAbsoluteBottom())/2;
	}
	public List<Element> getChildren(){
		return children;
	}
	
}

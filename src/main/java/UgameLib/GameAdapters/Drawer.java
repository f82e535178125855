package UgameLib.GameAdapters;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import draw.Element;

/**
 * Draws the elements of PrefKeys in the order they were added, laying them out each frame, and
 * hands its touches to them. While started it redraws about sixty times a second.
 */
public class Drawer extends View {
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            PrefKeys.step();
            invalidate();
            if (running)
                postDelayed(this, 16);
        }
    };

    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void start() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    void stop() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Element element : PrefKeys.getInstance().elements) {
            element.layout();
            element.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch means the lock screen is in use: draw it again if it was paused.
                PrefKeys.resume();
                List<Element> elements = PrefKeys.getInstance().elements;
                for (int i = elements.size() - 1; i >= 0; i--)
                    if (elements.get(i).handlePress(event.getX(), event.getY()))
                        break;
                break;
            case MotionEvent.ACTION_MOVE:
                Element.dragAll(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Element.releaseAll();
                break;
        }
        invalidate();
        return true;
    }
}

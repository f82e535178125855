// Stand-in for the pattern-lock library (com.andrognito patternlockview), which no registry here
// serves: a grid of dots that the user draws a pattern on by touch, with only the members this app
// calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public interface AspectRatio {
        int ASPECT_RATIO_SQUARE = 0;
        int ASPECT_RATIO_WIDTH_BIAS = 1;
        int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    /**
     * The library defines more view modes than CORRECT, such as WRONG. This stub has only CORRECT,
     * and any other mode hides the path and the selected dots.
     */
    public interface PatternViewMode {
        int CORRECT = 0;
    }

    public static class Dot {
        final int row, column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3, dotNormalSize, dotSelectedSize, pathWidth, aspectRatio, viewMode;
    private int dotAnimationDuration, pathEndAnimationDuration;
    private int correctStateColor = Color.WHITE;
    private boolean aspectRatioEnabled, inStealthMode, tactileFeedbackEnabled, inputEnabled = true;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        clearPattern();
    }

    public void setDotNormalSize(int size) {
        dotNormalSize = size;
        invalidate();
    }

    public void setDotSelectedSize(int size) {
        dotSelectedSize = size;
        invalidate();
    }

    public void setPathWidth(int width) {
        pathWidth = width;
        invalidate();
    }

    public void setAspectRatioEnabled(boolean enabled) {
        aspectRatioEnabled = enabled;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    /**
     * The value is stored but never read. The stub does no dot or path animation, unlike the
     * library, which animates selected dots.
     */
    public void setDotAnimationDuration(int duration) {
        dotAnimationDuration = duration;
    }

    public void setPathEndAnimationDuration(int duration) {
        pathEndAnimationDuration = duration;
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        for (PatternLockViewListener listener : listeners)
            listener.onCleared();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled)
            return;
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        int side = aspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS ? width
                : aspectRatio == AspectRatio.ASPECT_RATIO_HEIGHT_BIAS ? height : Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    private float centerX(int column) {
        return getWidth() * (column + 0.5f) / dotCount;
    }

    private float centerY(int row) {
        return getHeight() * (row + 0.5f) / dotCount;
    }

    /** The dot whose cell centre lies within a third of a cell of the point, or null. */
    private Dot dotAt(float x, float y) {
        int column = (int) (x * dotCount / Math.max(getWidth(), 1));
        int row = (int) (y * dotCount / Math.max(getHeight(), 1));
        if (column < 0 || row < 0 || column >= dotCount || row >= dotCount)
            return null;
        float reach = Math.min(getWidth(), getHeight()) / (3f * dotCount);
        return Math.hypot(x - centerX(column), y - centerY(row)) <= reach ? new Dot(row, column) : null;
    }

    private boolean selected(Dot dot) {
        for (Dot d : pattern)
            if (d.row == dot.row && d.column == dot.column)
                return true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners)
                    listener.onStarted();
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                if (pattern.isEmpty()) {
                    clearPattern();
                } else {
                    List<Dot> drawn = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners)
                        listener.onComplete(drawn);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the dot under the touch point is added. The library, like Android's lock-pattern view,
     * also adds any dot lying between the last dot and the new one.
     */
    private void addDotAt(float x, float y) {
        Dot dot = dotAt(x, y);
        if (dot == null || selected(dot))
            return;
        pattern.add(dot);
        if (tactileFeedbackEnabled)
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners)
            listener.onProgress(progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean showPath = !inStealthMode && viewMode == PatternViewMode.CORRECT;
        paint.setColor(correctStateColor);
        paint.setStrokeWidth(pathWidth);
        if (showPath)
            for (int i = 1; i < pattern.size(); i++) {
                Dot from = pattern.get(i - 1), to = pattern.get(i);
                canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
            }
        for (int row = 0; row < dotCount; row++)
            for (int column = 0; column < dotCount; column++) {
                boolean on = showPath && selected(new Dot(row, column));
                paint.setColor(on ? correctStateColor : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), (on ? dotSelectedSize : dotNormalSize) / 2f, paint);
            }
    }
}

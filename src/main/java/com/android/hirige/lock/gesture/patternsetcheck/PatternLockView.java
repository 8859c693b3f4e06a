/*
 * Draws a 3x3 dot grid centred in a square whose side is the view's shorter side. Touches build an
 * ordered list of hit dots, and onDraw paints lines and dots from that same list. On release the
 * list goes to the listener as a digit string. The owner then calls clear, either to wipe the grid
 * or to keep the path shown in red.
 */
package com.android.hirige.lock.gesture.patternsetcheck;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots that the finger joins; on release the joined dots are reported as their
 * indexes 0..8 in order, e.g. "0124".
 */
public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPattern(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot indexes in the order they were joined; the contains check in onTouchEvent keeps each
     * index here at most once.
     */
    private final List<Integer> path = new ArrayList<>();
    private OnPatternListener listener;
    private float touchX;
    private float touchY;
    /**
     * Set by clear(true) and reset by the next ACTION_DOWN; onDraw uses it to choose red.
     */
    private boolean error;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        // A stroke of 4dp, converted to pixels with the screen density.
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Clears the drawn path; error shows the last path in red until the next touch. */
    public void clear(boolean error) {
        this.error = error;
        // On error the path is kept so that the failed pattern is still drawn, now in red.
        if (!error) {
            path.clear();
        }
        invalidate();
    }

    private float cell() {
        // For example, a 900x1200 view gives cells of 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int dot) {
        // The first term centres the square on the free axis. In the 900x1200 example, dot 5 sits
        // in column 2 at x = 0 + 300*2.5 = 750, and centerY gives (1200-900)/2 + 300*1.5 = 600.
        return (getWidth() - cell() * 3) / 2 + cell() * (dot % 3 + 0.5f);
    }

    private float centerY(int dot) {
        return (getHeight() - cell() * 3) / 2 + cell() * (dot / 3 + 0.5f);
    }

    private int dotAt(float x, float y) {
        for (int dot = 0; dot < 9; dot++) {
            // A touch counts as a hit within a third of a cell of a dot's centre (100 px in the
            // example); otherwise the result is -1.
            if (Math.hypot(x - centerX(dot), y - centerY(dot)) < cell() / 3) {
                return dot;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            // A new touch drops the old path and the red state, then falls through so that a dot
            // under the first touch is joined at once.
            case MotionEvent.ACTION_DOWN:
                path.clear();
                error = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(touchX, touchY);
                // Only the dot under the current point is tested, so a dot crossed between two
                // move events is not joined.
                if (dot >= 0 && !path.contains(dot)) {
                    path.add(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release that joined no dot reports nothing.
                if (!path.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int d : path) {
                        pattern.append(d);
                    }
                    listener.onPattern(pattern.toString());
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the view receiving the MOVE and UP events of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? Color.RED : 0xFF1C6DFF;
        linePaint.setColor(color);
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)), centerX(path.get(i)), centerY(path.get(i)), linePaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            // Joined dots take the line colour and the rest stay grey; the radius is an eighth of
            // a cell.
            dotPaint.setColor(path.contains(dot) ? color : 0xFFCCCCCC);
            canvas.drawCircle(centerX(dot), centerY(dot), cell() / 8, dotPaint);
        }
    }
}

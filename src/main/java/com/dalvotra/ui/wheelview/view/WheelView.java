/*
 * Draws a vertical picker of adapter items as text, with the current item on the middle row and
 * its neighbours above and below, and changes the current item by touch. onTouchEvent turns finger
 * travel into offset, which shifts every drawn row, and turns each full row of travel into a step
 * through move. move wraps the index when cyclic and clamps it otherwise. On release the wheel
 * snaps to the nearer row, resets offset and reports currentItem to the listener.
 */
package com.dalvotra.ui.wheelview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dalvotra.ui.wheelview.adapter.WheelAdapter;

/**
 * Vertical wheel of texts: the middle row is the current item; dragging moves it row by row.
 */
public class WheelView extends View {

    /**
     * The measured height holds this many rows. onDraw draws one extra row past each end, so rows
     * sliding in during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * One paint is shared by all rows, so onDraw sets its colour and alpha again for each row.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private int textColor = Color.BLACK;
    private float downY;
    /**
     * Finger travel since downY, in pixels. While moving it stays under one row, because each full
     * row is turned into a step; it is zero at rest.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clamps the kept index against the new count; for example, a kept 9 with a 4-item adapter
        // becomes 3.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float size) {
        // The size is taken in sp and converted to pixels. Row height follows text size, so layout
        // is requested again.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int item) {
        int count = count();
        // With no items the value is kept as given, so a later setAdapter can clamp it. Otherwise
        // it is clamped to 0..count-1 even when cyclic, so -2 becomes 0.
        currentItem = count == 0 ? item : Math.max(0, Math.min(count - 1, item));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // Row height is twice the text size: 36px text gives 72px rows and a 360px measured wheel.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Integer division makes the loop run i from -3 to 3, covering seven rows.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // The double modulo keeps negative indices in range: currentItem 0, i -2 and count
                // 10 give (-2 % 10 + 10) % 10 = 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            paint.setColor(textColor);
            // Only the middle row at rest is fully opaque; during a drag every row is dimmed.
            paint.setAlpha(i == 0 && offset == 0 ? 255 : 110);
            Object item = adapter.getItem(index);
            // Shifting the baseline by half of descent plus ascent centres the glyphs on y, since
            // ascent is negative.
            canvas.drawText(String.valueOf(item), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                // The cast truncates toward zero. With 72px rows, a 150px drag down gives 2 steps,
                // so move(-2) shows earlier items, downY advances 144px and offset becomes 6.
                int steps = (int) (offset / itemHeight());
                if (steps != 0) {
                    move(-steps);
                    downY += steps * itemHeight();
                    offset = event.getY() - downY;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half a row the wheel moves one more row in the drag direction; offset 40
                // with 72px rows moves back one item.
                if (Math.abs(offset) > itemHeight() / 2) {
                    move(offset > 0 ? -1 : 1);
                }
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    // The listener hears every release or cancel, even when the item did not
                    // change.
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * move neither redraws nor notifies; its callers invalidate.
     */
    private void move(int steps) {
        int count = count();
        if (count == 0) {
            return;
        }
        int item = currentItem + steps;
        currentItem = cyclic ? ((item % count) + count) % count : Math.max(0, Math.min(count - 1, item));
    }
}

/*
 * Takes vertical nested scrolls before its scrolling child does. Scrolling the content up moves
 * this layout until its first child is fully off screen, and scrolling down brings that child back
 * once the content is at its own top. Every scroll passes through the scrollTo override, which
 * clamps the position and notifies the listener. onMeasure sizes the last child to the full height
 * so the content fills the screen once the top is gone.
 */
package com.dalvotra.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

/**
 * Vertical layout whose first child (the top) scrolls away before the content below it scrolls;
 * the listener hears how far the top has gone. setHideTopManual(true) hides the top and holds it
 * there; false shows it again and lets scrolling move it.
 */
public class StickyTopLayout extends LinearLayout implements NestedScrollingParent {

    public interface OnStickTopListener {
        void onStickTopChanged(int maxtopscrollY, int offset, boolean reachMaxed);
    }

    private OnStickTopListener listener;
    private boolean hideTopManual;

    public StickyTopLayout(Context context) {
        this(context, null);
    }

    public StickyTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickTopListener(OnStickTopListener listener) {
        this.listener = listener;
    }

    public void setHideTopManual(boolean hide) {
        hideTopManual = hide;
        // Goes through the clamping scrollTo, so the listener also hears manual hiding and
        // showing.
        scrollTo(0, hide ? maxTopScroll() : 0);
    }

    private int maxTopScroll() {
        // Zero before measuring or with no children, which also keeps the listener silent.
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // the content fills the whole height once the top is gone
            View content = getChildAt(getChildCount() - 1);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            // A layout measured at 800px with a 200px top becomes 1000px tall, and the content is
            // remeasured at 800px.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + maxTopScroll());
        }
        // Re-applies the hidden position when the top's height changes while it is hidden.
        if (hideTopManual && getScrollY() != maxTopScroll()) {
            scrollTo(0, maxTopScroll());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = maxTopScroll();
        // Clamped to 0..top height; y 250 with a 200px top scrolls to 200.
        int target = Math.max(0, Math.min(y, max));
        super.scrollTo(x, target);
        // Fires on each call, even when the position did not change.
        if (listener != null && max > 0) {
            listener.onStickTopChanged(max, target, target == max);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Refusing nested scrolls while manually hidden keeps dragging from revealing the top.
        return !hideTopManual && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < maxTopScroll();
        // Showing waits until the scrolling child cannot scroll further up.
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // scrollBy goes through the clamping scrollTo, so the consumed part may be less than
            // dy. With scrollY 180, dy 50 and a 200px top, 20 is consumed and 30 is left for the
            // child.
            consumed[1] = getScrollY() - before;
        }
    }
}

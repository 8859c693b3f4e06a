/*
 * Horizontal LinearLayout that builds one equal-width TextView per title and draws a 2 dp bar
 * under the selected tab in dispatchDraw, after the children. setViewPager registers this layout
 * as the pager's page listener and takes titles from its adapter. A tab tap then moves the pager,
 * whose onPageSelected call updates the selection; without a pager the tap calls onPageSelected
 * directly. The selected index is kept across setTabs, clamped to the new count.
 */
package com.dalvotra.huadesign.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvotra.ui.tab.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of text tabs with an underline under the selected one; follows a ViewPager (setViewPager) or
 * a plain list of titles (setTabs), and reports taps through OnTabSelectListener.
 */
public class HDSlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener callback;
    /**
     * When false, dispatchDraw skips the bar; the text colours still change.
     */
    private boolean drawIndicatorEnabled = true;
    /**
     * Index of the highlighted tab; it can equal tabs.size() after an empty setTabs, so
     * dispatchDraw and onPageSelected check it against the list.
     */
    private int selected;

    public HDSlidingTabLayout(Context context) {
        this(context, null);
    }

    public HDSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // ViewGroups are flagged as not drawing themselves by default; this clears that flag.
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF1C6DF2);
    }

    public void setDrawIndicatorEnabled(boolean enabled) {
        drawIndicatorEnabled = enabled;
        invalidate();
    }

    public void setOnSlidingTabSelectCallback(OnTabSelectListener callback) {
        this.callback = callback;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter yields no titles, and a null page title becomes an empty string.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        setTabs(titles);
    }

    public void setTabs(List<String> titles) {
        // All tabs are rebuilt from scratch, together with their click listeners.
        removeAllViews();
        tabs.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            // Each listener captures its own position, so tapping the third tab selects index 2.
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                } else {
                    onPageSelected(position);
                }
            });
            // Width 0 with weight 1 splits the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // Keeps the earlier selection when it still fits: selected 3 with two new tabs becomes 1,
        // and an empty list gives 0. This call also notifies the callback whenever a tab exists.
        onPageSelected(Math.min(selected, Math.max(0, tabs.size() - 1)));
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the loop, so the text colours and the bar agree with this index.
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
            tabs.get(i).setSelected(i == position);
        }
        // The bounds check keeps the listener from hearing an index that has no tab.
        if (callback != null && position < tabs.size()) {
            callback.onTabSelected(position);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn when the indicator is off or when selected points past the last tab.
        if (!drawIndicatorEnabled || selected >= tabs.size()) {
            return;
        }
        View tab = tabs.get(selected);
        float height = 2 * getResources().getDisplayMetrics().density;
        // The bar spans the tab's text area, leaving out its 12 dp side padding, over the bottom 2
        // dp of the layout.
        canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - height,
                tab.getRight() - tab.getPaddingRight(), getHeight(), indicatorPaint);
    }
}

/*
 * Horizontally scrolling row that render rebuilds after every change: reset, addItem, setItems and
 * selectItem each update paths or selected, then recreate every crumb TextView. Each crumb shows
 * its path's first item name. That name is empty when the path has no items or the name is null.
 * Every crumb after the first is prefixed with the separator.
 */
package com.dalvotra.ui.breadcrumb;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import breadcrumb.BreadcrumbCallback;
import breadcrumb.BreadcrumbItem;
import breadcrumb.BreadcrumbPath;

/**
 * A row of crumbs, one per path (its first item's name), separated by "&gt;"; a tap on a crumb is
 * reported with its index, and the selected crumb is shown bold.
 */
public class BreadcrumbsView extends HorizontalScrollView {
    private final LinearLayout row;
    private final List<BreadcrumbPath> paths = new ArrayList<>();
    private BreadcrumbCallback callback;
    /**
     * -1 means no crumb is bold; reset and setItems return to it, while addItem keeps the current
     * selection.
     */
    private int selected = -1;

    public BreadcrumbsView(Context context) {
        this(context, null);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setCallback(BreadcrumbCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        paths.clear();
        selected = -1;
        render();
    }

    public void addItem(BreadcrumbPath path) {
        paths.add(path);
        render();
    }

    public void setItems(List<BreadcrumbPath> items) {
        paths.clear();
        paths.addAll(items);
        selected = -1;
        render();
    }

    /**
     * There is no range check; an index outside the crumbs leaves every crumb in normal type.
     */
    public void selectItem(int index) {
        selected = index;
        render();
    }

    private void render() {
        // Old crumbs and their listeners are discarded, so each call creates one TextView per
        // path.
        row.removeAllViews();
        for (int i = 0; i < paths.size(); i++) {
            List<BreadcrumbItem> items = paths.get(i).getItems();
            String name = items.isEmpty() ? null : items.get(0).getName();
            TextView crumb = new TextView(getContext());
            crumb.setText((i > 0 ? " > " : "") + (name == null ? "" : name));
            crumb.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
            final int index = i;
            // Reports this view and the captured index; with no callback set, a tap does nothing.
            crumb.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCrumbClick(this, index);
                }
            });
            row.addView(crumb);
        }
    }
}

package com.dalvotra.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a list that can be refreshed and paged: it tells its listener when a refresh or the
 * next page is asked for, and shows its empty view (the child tagged "empty") when there is no data.
 */
public class LoadRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        default void onLoadMore() {
        }
    }

    public interface RefreshLayoutListener extends OnRefreshListener {
        default void onReady() {
        }
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loadMoreEnable = true;

    public LoadRefreshLayout(Context context) {
        this(context, null);
    }

    public LoadRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshLayoutListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** Starts a refresh as a pull would. */
    public void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Asks for the next page, when paging is on. */
    public void loadMore() {
        if (loadMoreEnable && listener != null) {
            listener.onLoadMore();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
        View empty = findViewWithTag("empty");
        if (empty != null) {
            empty.setVisibility(GONE);
        }
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void showEmptyView() {
        refreshing = false;
        View empty = findViewWithTag("empty");
        if (empty != null) {
            empty.setVisibility(VISIBLE);
        }
    }
}

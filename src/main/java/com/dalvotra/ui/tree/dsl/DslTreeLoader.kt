/*
 * Extends BaseTreeLoader with overrides for its tree settings: identity and titles, paging and
 * count limits, search, selection, check and drag modes, and display and loading flags. Each
 * override throws NullPointerException when called instead of returning a value, so any caller
 * that reads one of these settings from this loader gets that exception. The class has a public
 * constructor and holds no state of its own.
 */
package com.dalvotra.ui.tree.dsl

import app.treeview.BaseTreeLoader

class DslTreeLoader : BaseTreeLoader() {
    override fun getTreeId(): String =
        throw NullPointerException()
    override fun isSearchable(): Boolean =
        throw NullPointerException()
    override fun isMultiSelect(): Boolean =
        throw NullPointerException()
    override fun isCheckable(): Boolean =
        throw NullPointerException()
    override fun isDraggable(): Boolean =
        throw NullPointerException()
    override fun getLoaderName(): String =
        throw NullPointerException()
    override fun getMaxCount(): Int =
        throw NullPointerException()
    override fun getMinDepth(): Int =
        throw NullPointerException()
    override fun getItemTitle(maxCount: Int): String =
        throw NullPointerException()
    override fun getPageSize(): Int =
        throw NullPointerException()
    override fun isLazyLoading(): Boolean =
        throw NullPointerException()
    override fun isShowRoot(): Boolean =
        throw NullPointerException()
    override fun isTreeEnabled(): Boolean =
        throw NullPointerException()
    override fun getFlags(): Int =
        throw NullPointerException()
    override fun getTreeTitle(): String =
        throw NullPointerException()
    override fun shouldLoadFromCache(): Boolean =
        throw NullPointerException()
    override fun isShowBottomPanel(): Boolean =
        throw NullPointerException()
    override fun isAutoRefresh(): Boolean =
        throw NullPointerException()
    override fun isShowIcon(): Boolean =
        throw NullPointerException()
    override fun isLoadMore(): Boolean =
        throw NullPointerException()
}

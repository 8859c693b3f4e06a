package com.dalvotra.ui.tree.dsl

import app.treeview.BaseTreeLoader

/**
 * Reading any member of this loader throws NullPointerException; none of them returns a value.
 */
class DslTreeLoader : BaseTreeLoader() {
    /**
     * Each getter below throws on every read, so nothing that queries this loader can get a value
     * from it.
     */
    override val treeId: String
        get() = throw NullPointerException()
    override val isSearchable: Boolean
        get() = throw NullPointerException()
    override val isMultiSelect: Boolean
        get() = throw NullPointerException()
    override val isCheckable: Boolean
        get() = throw NullPointerException()
    override val isDraggable: Boolean
        get() = throw NullPointerException()
    override val loaderName: String
        get() = throw NullPointerException()
    override val maxCount: Int
        get() = throw NullPointerException()
    override val minDepth: Int
        get() = throw NullPointerException()
    override fun itemTitle(maxCount: Int): String =
        throw NullPointerException()
    override val pageSize: Int
        get() = throw NullPointerException()
    override val isLazyLoading: Boolean
        get() = throw NullPointerException()
    override val isShowRoot: Boolean
        get() = throw NullPointerException()
    override val isTreeEnabled: Boolean
        get() = throw NullPointerException()
    override val flags: Int
        get() = throw NullPointerException()
    override val treeTitle: String
        get() = throw NullPointerException()
    override val shouldLoadFromCache: Boolean
        get() = throw NullPointerException()
    override val hasCache: Boolean
        get() = throw NullPointerException()
    override val isAutoRefresh: Boolean
        get() = throw NullPointerException()
    override val isShowIcon: Boolean
        get() = throw NullPointerException()
    override val isLoadMore: Boolean
        get() = throw NullPointerException()
}

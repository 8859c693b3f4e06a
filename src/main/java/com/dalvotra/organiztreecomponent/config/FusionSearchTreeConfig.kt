package com.dalvotra.organiztreecomponent.config

import app.treeview.BaseTreeLoader

/**
 * Empty id and title. This tree is draggable but is never cached and never enabled.
 */
class FusionSearchTreeConfig : BaseTreeLoader() {

    override val treeId: String
        get() = ""

    override val treeTitle: String
        get() = ""

    override val isDraggable: Boolean
        get() = true

    override fun hasCache(): Boolean {
        return false
    }

    override fun isTreeEnabled(): Boolean {
        return false
    }
}

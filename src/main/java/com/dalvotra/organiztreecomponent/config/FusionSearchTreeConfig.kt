package com.dalvotra.organiztreecomponent.config

import app.treeview.BaseTreeLoader

/**
 * Empty id and title. This tree is draggable but is never cached and never enabled.
 */
class FusionSearchTreeConfig : BaseTreeLoader() {

    override fun getTreeId(): String = ""

    override fun getTreeTitle(): String = ""

    override fun isDraggable(): Boolean = true

    override fun hasCache(): Boolean {
        return false
    }

    override fun isTreeEnabled(): Boolean {
        return false
    }
}

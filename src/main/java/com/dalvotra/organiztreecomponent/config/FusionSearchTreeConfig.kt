package com.dalvotra.organiztreecomponent.config

import app.treeview.BaseTreeLoader

/**
 * Empty id and title. This tree is draggable but never shows the bottom panel and is never enabled.
 */
class FusionSearchTreeConfig : BaseTreeLoader() {

    override fun getTreeId(): String = ""

    override fun getTreeTitle(): String = ""

    override fun isDraggable(): Boolean = true

    override fun isShowBottomPanel(): Boolean {
        return false
    }

    override fun isTreeEnabled(): Boolean {
        return false
    }
}

/*
 * Configures a multi-select tree without id or title that loads lazily through parking_lot_loader,
 * starting at depth 2. The bottom panel and icons are hidden, and isTreeEnabled returns false.
 */
package com.dalvotra.organiztreecomponent.config

import android.os.Bundle
import app.treeview.BaseTreeLoader

class VisitorEntranceConfig(arguments: Bundle) : BaseTreeLoader(arguments) {

    /**
     * Both id and title are null, not empty strings, so readers must handle null.
     */
    override fun getTreeId(): String? = null

    override fun getTreeTitle(): String? = null


    override fun getMinDepth(): Int {
        return 2
    }

    override fun getLoaderName(): String {
        return "parking_lot_loader"
    }

    override fun isLazyLoading(): Boolean {
        return true
    }

    override fun isShowBottomPanel(): Boolean {
        return false
    }

    override fun isMultiSelect(): Boolean {
        return true
    }

    override fun isShowIcon(): Boolean {
        return false
    }

    override fun isTreeEnabled(): Boolean {
        return false
    }
}

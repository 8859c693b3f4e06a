/*
 * Configures the view tree as a preview variant whose title comes from a string resource and which
 * loads through view_tree_loader. It hides the bottom panel and icons, turns off auto refresh and
 * load-more, and loads lazily.
 */
package com.dalvotra.organiztreecomponent.config

import com.dalvotra.padgrouptreecomponent.R
import util.ActivityTracker

class ViewConfig : PreviewConfig() {
    override fun getTreeTitle(): String {
            // Needs ActivityTracker to hold a context whenever the title is read.
            return ActivityTracker.getContext().getString(R.string.text_title_view)
        }

    override fun getLoaderName(): String {
        return "view_tree_loader"
    }

    override fun isShowBottomPanel(): Boolean {
        return false
    }

    override fun isAutoRefresh(): Boolean {
        return false
    }

    override fun isShowIcon(): Boolean {
        return false
    }

    override fun getPageSize(): Int {
        // With load-more off, this size effectively removes any page limit.
        return Integer.MAX_VALUE
    }

    override fun isLazyLoading(): Boolean {
        return true
    }

    override fun isLoadMore(): Boolean {
        return false
    }

}

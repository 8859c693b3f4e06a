/*
 * Adapts a tree list by handing each per-item decision and bind step to an optional function in
 * config, always called with config.argsOf(this). Both args and config are lateinit and must be
 * set before the adapter is queried. Boolean hooks treat a missing function or a null result as
 * false, and bind hooks do nothing when their function is absent.
 */
package com.dalvotra.ui.tree.dsl

import android.os.Bundle
import app.treeview.BaseTreeAdapter
import app.treeview.NodeViewHolder
import treeconfig.AdapterConfig

class DslTreeAdapter protected constructor() : BaseTreeAdapter<Any>(null) {
    lateinit var args: Bundle
    lateinit var config: AdapterConfig<Any>

    /**
     * Falls back to the Bundle value when modeFn is unset or returns null, and Bundle.getInt gives
     * 0 when the key is missing.
     */
    override fun getAdapterMode(): Int =
        config.modeFn?.invoke(config.argsOf(this))
            ?: args.getInt("key_tree_adapter_mode")

    override fun getEmptyViewType(): Int =
        throw NullPointerException()

    override fun getHeaderCount(): Int =
        throw NullPointerException()

    override fun getFooterCount(): Int =
        throw NullPointerException()

    override fun isLoadMoreEnabled(): Boolean =
        throw NullPointerException()

    override fun isAnimationEnabled(): Boolean =
        throw NullPointerException()

    override fun isItemSelected(dataInfo: Any): Boolean =
        config.selectedFn?.invoke(dataInfo, config.argsOf(this)) == true

    override fun isItemDisabled(dataInfo: Any): Boolean =
        config.disabledFn?.invoke(dataInfo, config.argsOf(this)) == true

    /**
     * When viewTypeFn is unset or returns null, single mode maps every item to type 2 and any
     * other mode maps it to -1.
     */
    override fun getViewTypeForItem(dataInfo: Any): Int =
        config.viewTypeFn?.invoke(dataInfo, config.argsOf(this)) ?: if (isSingleMode) 2 else -1

    /**
     * Extra view types use the same fallback, 2 in single mode and -1 otherwise, when
     * extraViewTypeFn is unset or returns null.
     */
    override fun getExtraViewType(dataInfo: Any): Int =
        config.extraViewTypeFn?.invoke(dataInfo, config.argsOf(this)) ?: if (isSingleMode) 2 else -1

    override fun isItemMovable(dataInfo: Any): Boolean =
        config.movableFn?.invoke(dataInfo, config.argsOf(this)) == true

    override fun canSelect(): Boolean =
        throw NullPointerException()

    override fun onBindItem(
        viewHolder: NodeViewHolder,
        position: Int,
        dataInfo: Any
    ) {
        config.bindItemFn?.invoke(viewHolder, position, dataInfo, config.argsOf(this))
    }

    override fun onBindHeader(
        viewHolder: NodeViewHolder,
        position: Int,
        dataInfo: Any
    ) {
        config.bindHeaderFn?.invoke(viewHolder, position, dataInfo, config.argsOf(this))
    }

    override fun onItemLongClick(
        viewHolder: NodeViewHolder,
        position: Int,
        dataInfo: Any
    ): Boolean =
        config.longClickFn?.invoke(viewHolder, position, dataInfo, config.argsOf(this)) == true


    override fun onBindFooter(
        viewHolder: NodeViewHolder,
        position: Int,
        dataInfo: Any
    ) {
        config.bindFooterFn?.invoke(viewHolder, position, dataInfo, config.argsOf(this))
    }
}

/*
 * Binds search rows whose items are channels and whose headers are devices, passing most work to
 * an adapter built for each node's tree type. getChildAdapter resolves that type through
 * OrgTreeUtils, creates the adapter with TreeComponentFactory the first time the type appears, and
 * caches it in childAdapters. Header binding, movability and view type go to that cached adapter,
 * and the inherited behaviour is used when no type resolves. Item binding does not delegate: it
 * sets the first icon and the display text itself, or falls back to the superclass.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.search

import android.os.Bundle
import app.orgtree.DataInfoHelper
import app.orgtree.NodeIcons
import app.orgtree.OrgTreeUtils
import app.tree.factory.TreeComponentFactory
import app.treeview.BaseTreeAdapter
import app.treeview.NodeViewHolder
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DataInfo
import com.android.business.entity.DeviceInfo
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckGoneAdapterChild
import java.util.HashMap

class FusionSearchAdapterChild(args: Bundle) : CheckGoneAdapterChild(args) {

    override fun onBindItem(
        holder: NodeViewHolder,
        position: Int,
        data: DataInfo
    ) {
        (data as ChannelInfo).also {
            val type = OrgTreeUtils.getChannelTreeType(it)
            if (type != null) {
                val iconList = NodeIcons.getIconResIds(it, type)
                // Only the first icon id returned for this channel and type is shown.
                val icon = iconList[0]
                holder.leftIcon.setImageResource(icon)
                holder.pathView.text = DataInfoHelper.getDisplayText(data)
            } else {
                super.onBindItem(holder, position, data)
            }
        }
    }

    override fun onBindHeader(holder: NodeViewHolder, position: Int, data: DataInfo) {
        val type = (data as DeviceInfo).let {
            OrgTreeUtils.getDeviceTreeType(it)
        }

        // Devices of type SINGLEPREVIEWTYPE always get the inherited header; other types use their
        // per-type adapter.
        if (type != "SINGLEPREVIEWTYPE") {
            val adapter = getChildAdapter(data)

            // The superclass runs only when getChildAdapter returns null, because a found
            // adapter's call yields a non-null Unit and the elvis operator then does nothing.
            adapter?.onBindHeader(holder, position, data) ?: super.onBindHeader(
                holder,
                position,
                data
            )
        } else {
            super.onBindHeader(holder, position, data)
        }
    }

    override fun isItemMovable(data: DataInfo): Boolean {
        val adapter = getChildAdapter(data as ChannelInfo)
        return if (adapter != null) {
            adapter.isItemMovable(data)
        } else {
            super.isItemMovable(data)
        }
    }

    override fun getViewTypeForItem(data: DataInfo): Int {
        // data may be a channel or a device here; getChildAdapter chooses the type lookup by its
        // runtime class.
        val adapter = getChildAdapter(data)
        return adapter?.getViewTypeForItem(data) ?: super.getViewTypeForItem(data)
    }

    // Returns the adapter for the node's tree type, creating and caching it on first use
    private fun getChildAdapter(data: DataInfo): BaseTreeAdapter<DataInfo>? {
        val type = if (data is ChannelInfo) {
            OrgTreeUtils.getChannelTreeType(data)
        } else {
            // Anything that is not a ChannelInfo is cast to DeviceInfo, so other DataInfo kinds
            // throw here.
            OrgTreeUtils.getDeviceTreeType(data as DeviceInfo)
        }
        return if (type != null) {
            // getOrPut builds at most one adapter per type string, so two channels of the same
            // type share one instance.
            childAdapters.getOrPut(type) {
                TreeComponentFactory.createAdapter(
                    context,
                    dataRepository,
                    treeName,
                    type,
                    args
                ).apply {
                    // The callback is copied once, when the child adapter is created.
                    callback = this@FusionSearchAdapterChild.callback
                }
            }
        } else {
            null
        }
    }

    /**
     * Keyed by tree type; entries are only added, never removed, in this class.
     */
    private val childAdapters = HashMap<String, BaseTreeAdapter<DataInfo>>()

    override fun getAdapterMode(): Int {
        return 1
    }
}

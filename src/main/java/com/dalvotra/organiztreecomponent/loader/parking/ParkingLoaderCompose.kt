/*
 * Serves the parking-lot tree. loadSingle fetches the whole tree from DataAdapterImpl, names its
 * root and marks default-selected channels, while loadChildren and loadExtras return the lists
 * already held by group or device nodes. replaceGroupChannels walks the tree recursively through
 * subgroups, then devices, then direct channels. For each tree channel whose uuid matches an entry
 * in the selection list, it marks the channel selected in dataRepository and swaps that entry for
 * the tree's own object.
 */
package com.dalvotra.organiztreecomponent.loader.parking

import com.android.business.adapter.DataAdapterImpl
import app.treeview.DataRepository
import androidx.lifecycle.LifecycleOwner
import com.android.business.entity.CustomChannel
import com.android.business.entity.CustomDevice
import com.android.business.entity.CustomGroup
import com.android.business.entity.DataInfo
import com.dalvotra.base.business.BusinessException
import app.treeview.AsyncDataSource

class ParkingLoaderCompose constructor(lifecycleOwner: LifecycleOwner, statusManager: DataRepository) : AsyncDataSource<DataInfo>(lifecycleOwner, statusManager) {
    /**
     * 批量为通道赋值
     */
    private fun replaceDeviceChannels(
        treeKey: String,
        device: CustomDevice,
        items: MutableList<DataInfo>
    ) {
        // This is a nested scan costing channels times items. If several entries share a channel's
        // uuid, each one is replaced and updateChannel runs once per match.
        device.channelList?.forEach { channel ->
            items.forEachIndexed { index, info ->
                if (channel.uuid == info.uuid) {
                    updateChannel(treeKey, channel)
                    // Writing by index inside forEachIndexed keeps the list size unchanged, so the
                    // iteration stays valid.
                    items[index] = channel
                }
            }
        }
    }

    private fun replaceGroupChannels(
        treeKey: String,
        group: CustomGroup,
        items: MutableList<DataInfo>
    ) {
        // The recursion depth equals the nesting depth of the groups.
        group.groupList?.forEach { replaceGroupChannels(treeKey, it, items) }
        group.deviceList?.forEach { device ->
            replaceDeviceChannels(treeKey, device, items)
        }
        group.channelList?.forEach { channel ->
            items.forEachIndexed { index, info ->
                if (channel.uuid == info.uuid) {
                    updateChannel(treeKey, channel)
                    items[index] = channel
                }
            }
        }
    }

    private fun updateChannel(treeKey: String, channel: CustomChannel?) {
        channel?.apply {
            dataRepository.updateChannelSelection(treeKey, this, true)
        }
    }

    override fun loadExtras(parent: DataInfo, params: Map<String, Any>?): List<DataInfo>? {
        // parent must be a CustomDevice, or the cast throws.
        return (parent as CustomDevice).getChannelList()
    }

    override fun loadChildren(parent: DataInfo, params: Map<String, Any>?): List<DataInfo>? {
        // parent must be a CustomGroup, or the cast throws.
        return (parent as CustomGroup).dataList
    }

    @Throws(BusinessException::class)
    override fun loadSingle(params: Map<String, Any>?): DataInfo? {
        val treeKey = params!!.get("key_tree_key") as String
        // This is an unchecked cast. If the value is absent or not a list, the result is null and
        // no channels are marked.
        val selectedItems: MutableList<DataInfo>? =
            params.get("key_tree_default_select") as? MutableList<DataInfo>
        val root = DataAdapterImpl.getInstance().parkingLotTree
        // The root's name is overwritten with "root" on every call.
        root.groupName = "root"
        selectedItems?.run {
            replaceGroupChannels(treeKey, root, this)
        }
        return root
    }
}

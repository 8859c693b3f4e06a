/*
 * Loads organization-tree data for an asynchronous tree view. loadSingle polls for the root group,
 * loadChildren fetches a group's children one page at a time, and loadExtras lists a device's
 * channels after rights filtering. Every path sets display names on its items through
 * bindDisplayNames before returning them. A volatile loading flag, which is cleared when the
 * lifecycle owner is destroyed, lets the root polling loop stop early. Subclasses can drop child
 * items through filterData and can reach the shared group module and page size through accessors.
 */
package com.dalvotra.organiztreecomponent.loader

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.business.common.CommonModuleProxy
import com.android.business.device.DeviceModuleImpl
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DataInfo
import com.android.business.entity.DeviceInfo
import com.android.business.entity.GroupInfo
import com.android.business.group.GroupModuleImpl
import com.android.business.group.GroupModuleInterface
import com.android.business.group.GroupModuleProxy
import com.dalvotra.base.business.BusinessException
import app.orgtree.DataInfoHelper
import app.orgtree.OrgTreeUtils
import app.treeview.AsyncDataSource
import app.treeview.DataRepository
import java.util.Collections

open class DefaultTreeLoaderCompose(lifecycleOwner: LifecycleOwner, statusManager: DataRepository) : AsyncDataSource<DataInfo>(lifecycleOwner, statusManager) {
    /**
     * loadSingle sets this flag and clears it on success or when it gives up, and ON_DESTROY also
     * clears it; it is volatile so that a write from the lifecycle callback is seen by the polling
     * loop.
     */
    @Volatile
    private var loading = false

    /**
     * The non-null assertion makes construction throw if the group module instance is null.
     */
    private val groupModule: GroupModuleInterface = GroupModuleImpl.getInstance()!!

    /**
     * The number of items requested per page from the group module on each loadChildren call.
     */
    private val pageSize = 20

    val groupModule_: GroupModuleInterface
        get() = groupModule

    protected val pageSize_: Int
        get() = pageSize

    init {
        // Clearing loading on destroy makes loadSingle's loop exit at its next check, so a
        // destroyed screen does not keep polling for the root.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    loading = false
                }
            }
        })
    }

    /**
     * 更新数据DataInfo的displayName，包括组织和通道
     */
    protected fun bindDisplayNames(key: String, dataInfos: List<DataInfo>) {
        // The path builder is chosen by type: devices use the device path, channels use the
        // channel path shaped by the groupTreeShowDeviceNode setting, and anything else is looked
        // up as a group by its uuid.
        val iCommonModule = CommonModuleProxy.getInstance()
        // The setting is read once for the whole list rather than once per item.
        val groupTreeShowDeviceNode = iCommonModule.groupTreeShowDeviceNode
        for (item in dataInfos) {
            val displayName = if (item is DeviceInfo) {
                OrgTreeUtils.getDevicePath(item as DeviceInfo?)
            } else if (item is ChannelInfo) {
                OrgTreeUtils.getChannelPath(item as ChannelInfo?, groupTreeShowDeviceNode)
            } else {
                OrgTreeUtils.getGroupPath(item.uuid)
            }
            DataInfoHelper.setDisplayName(item, displayName)
        }
    }

    @Throws(BusinessException::class)
    override fun loadExtras(parent: DataInfo, params: Map<String, Any>?): List<DataInfo>? {
        // parent must be a DeviceInfo, or the cast throws. params must be non-null and must hold
        // the KEY_TREETYPE and key_tree_key strings, while KEY_MESSAGETYPE is optional.
        val device = parent as DeviceInfo
        val treeType = params!!.get("KEY_TREETYPE") as String
        val msgType = params.get("KEY_MESSAGETYPE") as? String
        val key = params.get("key_tree_key") as String
        val channels = OrgTreeUtils.getCustomTreeChannels(device, treeType, msgType)
        // A null or empty channel list returns an empty list and skips the rights filter.
        if (channels == null || channels.size <= 0) return Collections.emptyList()
        val filteredChannels: List<ChannelInfo> = OrgTreeUtils.filterChannelsByRights(treeType, channels)
        // The list is copied into an ArrayList so that it can go to bindDisplayNames and be
        // returned as a List of DataInfo.
        val displays = ArrayList(filteredChannels)
        bindDisplayNames(key, displays)
        return displays
    }

    @Throws(BusinessException::class)
    override fun loadChildren(parent: DataInfo, params: Map<String, Any>?): List<DataInfo>? {
        val groupId = parent.uuid
        // This method reads the tree type from key_tree_type, while loadSingle and loadExtras read
        // it from KEY_TREETYPE.
        val treeType = params!!.get("key_tree_type") as String
        val key = params.get("key_tree_key") as String
        val lastData = params.get("key_last_data") as? DataInfo
        // An empty uuid marks the root. The call blocks in 500 ms steps, with no timeout, until
        // the module finishes loading all groups.
        if (TextUtils.isEmpty(groupId)) {
            while (groupModule_.isLoadingAllGroup()) {
                SystemClock.sleep(500)
            }
        }
        if (groupModule_.isNeedPreLoadDevices(groupId)) {
            groupModule_.checkAndLoadDevicesByGroupId(groupId)
        }
        // lastData is null when it is absent or is not a DataInfo, and it is passed with pageSize_
        // to pick which page is fetched.
        val itemData: MutableList<DataInfo> = groupModule_.getGroupTreePageData(treeType, groupId, lastData, pageSize_)
        // Filtering runs before naming, so names are bound only for the items a subclass keeps.
        filterData(itemData)
        bindDisplayNames(key, itemData)
        return itemData
    }

    override fun loadSingle(params: Map<String, Any>?): DataInfo? {
        // The loop polls every 500 ms. Each pass reads isAllDevLoadFinished before fetching the
        // root. For example, if devices finish loading during the third fetch, that pass read
        // false and sleeps, and the fourth pass reads true; if the fourth fetch also yields null,
        // the loop breaks and the method returns null.
        loading = true
        val treeType = params!!.get("KEY_TREETYPE") as String
        val key = params.get("key_tree_key") as String
        val msgType = params.get("KEY_MESSAGETYPE") as? String
        var root: GroupInfo? = null
        while (loading) {
            val isLoadOver = DeviceModuleImpl.getInstance().isAllDevLoadFinished
            try {
                root = GroupModuleProxy.getInstance().getRootGroupInfo(
                    OrgTreeUtils.mapTreeTypeCode(treeType, msgType)
                )
                if (root != null) {
                    val dataInfo = ArrayList<DataInfo>()
                    dataInfo.add(root)
                    bindDisplayNames(key, dataInfo)
                    loading = false
                    return root
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isLoadOver) break
            SystemClock.sleep(500)
        }
        // This line is reached after the break or when ON_DESTROY has cleared loading.
        loading = false
        return null
    }

    /**
     * This hook does nothing by default. Overrides may remove items from the page in place.
     */
    protected open fun filterData(dataList: MutableList<DataInfo>) = Unit

    companion object
}

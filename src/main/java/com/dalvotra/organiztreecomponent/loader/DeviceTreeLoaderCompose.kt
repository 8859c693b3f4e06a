/*
 * A default-loader variant whose child pages come from getGroupPageDevOrChlDepth instead of the
 * group-tree page query. It does not call filterData. Root and extras loading are inherited
 * unchanged.
 */
package com.dalvotra.organiztreecomponent.loader

import android.os.SystemClock
import app.treeview.DataRepository
import androidx.lifecycle.LifecycleOwner
import android.text.TextUtils
import com.android.business.entity.DataInfo
import com.dalvotra.base.business.BusinessException
import java.util.Collections

class DeviceTreeLoaderCompose constructor(lifecycleOwner: LifecycleOwner, statusManager: DataRepository) : DefaultTreeLoaderCompose(lifecycleOwner, statusManager) {

    @Throws(BusinessException::class)
    override fun loadChildren(parent: DataInfo, params: Map<String, Any>?): List<DataInfo> {
        val groupId = parent.uuid
        val treeType = params!!.get("key_tree_type") as String
        val key = params.get("key_tree_key") as String
        val lastData = params.get("key_last_data") as? DataInfo
        // This uses the same root wait and device preload as the parent loader.
        if (TextUtils.isEmpty(groupId)) {
            while (groupModule_.isLoadingAllGroup()) {
                SystemClock.sleep(500)
            }
        }
        if (groupModule_.isNeedPreLoadDevices(groupId)) {
            groupModule_.checkAndLoadDevicesByGroupId(groupId)
        }
        val itemData = groupModule_.getGroupPageDevOrChlDepth(treeType, groupId, lastData, pageSize_)
        // A null page becomes an empty list, so this override never returns null, matching its
        // non-null return type.
        if (itemData != null) {
            bindDisplayNames(key, itemData)
            return itemData
        }
        return Collections.emptyList()
    }
}

/*
 * A default loader that keeps only group nodes in each child page, removing every other item
 * before display names are bound.
 */
package com.dalvotra.organiztreecomponent.loader

import com.android.business.entity.DataInfo
import app.treeview.DataRepository
import androidx.lifecycle.LifecycleOwner
import app.orgtree.DataInfoHelper

class GroupOnlyTreeLoaderCompose constructor(lifecycleOwner: LifecycleOwner, statusManager: DataRepository) : DefaultTreeLoaderCompose(lifecycleOwner, statusManager) {
    override fun filterData(dataList: MutableList<DataInfo>) {
        dataList.removeIf { item ->
            !DataInfoHelper.isGroupInfo(item)
        }
    }
}

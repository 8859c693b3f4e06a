/*
 * Supplies nodes to an async tree data source: the root is the current user's data from the
 * adapter singleton, given a localized title when its group name is empty. Each node's children
 * are the data list held by that node as a custom group.
 */
package com.dalvotra.organiztreecomponent.loader.view

import android.text.TextUtils
import app.treeview.DataRepository
import androidx.lifecycle.LifecycleOwner
import com.android.business.adapter.DataAdapterImpl
import com.android.business.entity.CustomGroup
import com.android.business.entity.DataInfo
import com.dalvotra.base.business.BusinessException
import com.dalvotra.padgrouptreecomponent.R
import app.treeview.AsyncDataSource
import util.ActivityTracker

class ViewLoaderCompose constructor(lifecycleOwner: LifecycleOwner, statusManager: DataRepository) : AsyncDataSource<DataInfo>(lifecycleOwner, statusManager) {
    override fun loadChildren(parent: DataInfo, params: Map<String?, Any?>?): List<DataInfo> {
        // The parent must be a CustomGroup or the cast throws; params are not consulted.
        return (parent as CustomGroup).dataList
    }

    @Throws(BusinessException::class)
    override fun loadSingle(params: Map<String?, Any?>?): DataInfo {
        val data = DataAdapterImpl.getInstance().userData
        if (TextUtils.isEmpty(data.groupName)) {
            data.groupName = ActivityTracker.getContext().getString(R.string.text_title_view)
        }
        return data
    }
}

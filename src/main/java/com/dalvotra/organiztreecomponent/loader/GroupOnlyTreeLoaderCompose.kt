package com.dalvotra.organiztreecomponent.loader

import com.android.business.entity.DataInfo
import app.orgtree.DataInfoHelper

class GroupOnlyTreeLoaderCompose protected constructor() : DefaultTreeLoaderCompose(null!!, null!!) {
    /**
     * Drops every entry that is not a group, so only groups are shown.
     */
    override fun filterData(dataList: MutableList<DataInfo>) {
        dataList.removeIf { item ->
            !DataInfoHelper.isGroupInfo(item)
        }
    }
}

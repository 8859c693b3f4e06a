/*
 * Supplies tree data by passing each load request, with its parent and parameters, to the matching
 * function in config, which must be assigned before the first load. A missing function yields an
 * empty list, or null for a single item.
 */
package com.dalvotra.ui.tree.dsl

import app.treeview.AsyncDataSource
import app.treeview.DataRepository
import treeconfig.LoaderConfig

class DslDataSource protected constructor() : AsyncDataSource<Any>(null, DataRepository()) {
    lateinit var config: LoaderConfig<Any>

    override fun loadChildren(
        parent: Any,
        params: Map<String, Any?>
    ): List<Any> {
        return config.childrenFn?.invoke(parent,params) ?: emptyList()
    }

    override fun loadExtras(
        parent: Any,
        params: Map<String, Any?>
    ): List<Any> {
        return config.extrasFn?.invoke(parent,params) ?: emptyList()
    }

    override fun loadSingle(params: Map<String, Any?>): Any? {
        return config.singleFn?.invoke(params)
    }
}

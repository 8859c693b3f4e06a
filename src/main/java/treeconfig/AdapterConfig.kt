package treeconfig

import android.os.Bundle
import app.treeview.NodeViewHolder
import com.dalvotra.ui.tree.dsl.DslTreeAdapter

/**
 * The functions a DslTreeAdapter delegates to; each one also gets the adapter's arguments. An unset
 * function leaves the adapter's default.
 */
class AdapterConfig<T> {
    var modeFn: ((Bundle) -> Int?)? = null
    var selectedFn: ((T, Bundle) -> Boolean?)? = null
    var disabledFn: ((T, Bundle) -> Boolean?)? = null
    var viewTypeFn: ((T, Bundle) -> Int?)? = null
    var extraViewTypeFn: ((T, Bundle) -> Int?)? = null
    var movableFn: ((T, Bundle) -> Boolean?)? = null
    var bindItemFn: ((NodeViewHolder, Int, T, Bundle) -> Unit)? = null
    var bindHeaderFn: ((NodeViewHolder, Int, T, Bundle) -> Unit)? = null
    var bindFooterFn: ((NodeViewHolder, Int, T, Bundle) -> Unit)? = null
    var longClickFn: ((NodeViewHolder, Int, T, Bundle) -> Boolean?)? = null

    fun argsOf(adapter: DslTreeAdapter): Bundle = adapter.args
}

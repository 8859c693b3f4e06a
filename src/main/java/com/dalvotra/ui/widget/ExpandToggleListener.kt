/*
 * Click handler that switches one filter group between its collapsed item list and the full list.
 * It passes the chosen list to the adapter and rotates the arrow to match. Groups start collapsed,
 * so the first click expands.
 */
package com.dalvotra.ui.widget

import android.view.View
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayoutManager
import filter.FilterAdapter
import filter.FilterItem

class ExpandToggleListener(
    private val adapter: FilterAdapter,
    private val layout: FilterLayout,
    private val manager: FlexboxLayoutManager,
    private val itemList: List<FilterItem>,
    private val arrow: ImageView
) : View.OnClickListener {
    private var expanded: Boolean = false

    override fun onClick(view: View?) {
        val newList = if (expanded) {
            // Collapsing recomputes the cut from the manager's current flex lines, which at this
            // point describe the expanded list.
            layout.limitVisibleItems(manager, itemList)
        } else {
            // 展开后显示全部
            itemList
        }
        adapter.setItems(newList)

        expanded = !expanded
        arrow.clearAnimation()
        arrow.animate()
            .rotation(if (expanded) 180f else 0f)
            .setDuration(200)
            .start()
    }

}

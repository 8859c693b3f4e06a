/*
 * A vertical layout that builds one section per filter group: a header row with title and arrow
 * above a flexbox-wrapped RecyclerView of the group's items. Each group is first bound with all
 * its items. A posted step then cuts the list to the first two flex lines and shows the arrow only
 * when more lines exist.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalvotra.corelib.R
import filter.FilterAdapter
import filter.FilterGroup
import filter.FilterItem
import filter.SelectMode

class FilterLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    companion object {
        private const val VISIBLE_LINES = 2
    }
    /**
     * RecyclerViews keyed by group key; a later group with the same key replaces the map entry,
     * while both views stay in the layout.
     */
    private val recyclerViews = mutableMapOf<Int, RecyclerView>()
    private var visibleLineCount = VISIBLE_LINES


    /**
     * Counts the items on the first two flex lines and returns that prefix when there are more
     * lines than visibleLineCount. For lines of 4, 3 and 2 items it returns the first 7 items;
     * with two or fewer lines it returns the whole list.
     */
    internal fun limitVisibleItems(manager: FlexboxLayoutManager, itemList: List<FilterItem>) : List<FilterItem> {
        val lines = manager.flexLinesInternal
        return if (lines.size > visibleLineCount) {
            val visibleCount = lines[0].itemCount + lines[1].itemCount
            itemList.subList(0, visibleCount)
        } else {
            itemList
        }
    }

    init {
        orientation = VERTICAL
    }

    private fun addFilterGroup(group: FilterGroup, itemList: List<FilterItem>) {
        val layoutManager = FlexboxLayoutManager(context)
        val adapter = FilterAdapter(
            if (group.multiple) SelectMode.MULTIPLE else SelectMode.SINGLE,
            group,
            itemList
        )
        adapter.setItems(itemList)
        val recyclerView = RecyclerView(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout_filter_item, this, false)
        val arrow = headerView.findViewById<ImageView>(R.id.iv_arrow)
        val title = headerView.findViewById<TextView>(R.id.tv_title)
        title.text = group.title
        val listener = ExpandToggleListener(adapter, this, layoutManager, itemList, arrow)
        headerView.findViewById<TextView>(R.id.tv_show_all).setOnClickListener(listener)
        arrow.setOnClickListener(listener)
        addView(headerView)
        addView(recyclerView)
        // Posted so it runs after the pending layout pass has computed the flex lines for the full
        // list.
        post {
            arrow.isVisible = layoutManager.flexLinesInternal.size > visibleLineCount
            // 初始状态下，只显示部分内容
            adapter.setItems(limitVisibleItems(layoutManager, itemList))
        }
        recyclerViews[group.key] = recyclerView
    }

    /**
     * Each call appends new sections in the map's iteration order.
     */
    fun setData(data: Map<FilterGroup, List<FilterItem>>) {
        for (entry in data) {
            addFilterGroup(entry.key, entry.value)
        }
    }
}

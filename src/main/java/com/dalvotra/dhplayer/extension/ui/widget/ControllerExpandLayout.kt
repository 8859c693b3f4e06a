/*
 * Shows a list of Controller items as a vertical stack of ControllerLayout rows, rowCount items
 * per row. Only the first expandLine rows are visible until an arrow below them is tapped.
 * ExpandAdapter owns the list and the row settings. Attaching it, or giving it a new list, calls
 * buildChildren, which makes the rows, has the adapter create and bind one view per item, and adds
 * the arrow only when the items overflow the visible rows. notifyItemChanged rebinds one item in
 * place by turning its position into a row and a column.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller

import utils.ScreenUtils

class ControllerExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var expandAdapter: ExpandAdapter

    /**
     * This is reset to false on each build, which matches the rows being hidden there.
     */
    private var expanded = false
    private var built = false
    /**
     * This is called at the end of a completed build, after every item view and the optional arrow
     * have been added.
     */
    var onInitializeFinishListener: (() -> Unit)? = null
    private val expandLine
        get() = expandAdapter.expandLine
    private val rowCount
        get() = expandAdapter.rowCount

    init {
        orientation = VERTICAL
    }

    private fun hideCollapsedRows() {
        // The loop runs over item indices, not row indices, from the last item down to the first
        // hidden slot. Each index maps to its row, so one row is set GONE several times. Example:
        // 12 items with rowCount 5 and expandLine 1 covers i = 11..5, which hides rows 2 and 1.
        for (i in expandAdapter.controllers.lastIndex downTo rowCount * expandLine) {
            getChildAt(getRowIndex(i))?.visibility = GONE
        }
    }

    private fun createRow(): ControllerLayout = ControllerLayout(context).apply {
        count = rowCount
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun showExpandedRows() {
        val controllers = expandAdapter.controllers
        for (i in rowCount * expandLine until controllers.size) {
            getChildAt(getRowIndex(i))?.visibility = VISIBLE
        }
    }

    private fun buildChildren() {
        // Once built is true, later calls return here, so rows are built only on the first call
        // that reaches this point.
        if(built) return
        expanded = false
        val controllers = expandAdapter.controllers
        removeAllViews()
        // Example: 7 items with rowCount 5 give 7/5 + 1 = 2 rows. An exact multiple, such as 10
        // items, gives one extra row that holds no items.
        val rows = controllers.size / rowCount + 1
        for (row in 0 until rows) {
            val rowLayout = createRow()
            // With the default expandLine of 1, only row 0 starts visible.
            if (row >= expandLine) {
                rowLayout.visibility = GONE
            }
            addView(rowLayout, row)
        }
        var index = 0
        for (item in controllers) {
            // Items fill rows in order. Index 7 with rowCount 5 goes to row 1.
            val layout = getChildAt(getRowIndex(index++)) as ControllerLayout
            val view = expandAdapter.createView(layout, item)
            expandAdapter.bindView(view, item)
            layout.addView(view)
        }
        // The arrow is added only when the items exceed the visible slots, rowCount * expandLine,
        // which is more than 5 with the defaults. Because it is added after the rows, it sits
        // below them.
        if (controllers.size > rowCount * expandLine) {
            val expandArrow = RotateImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
                setPadding(
                    ScreenUtils.dpToPx(16),
                    ScreenUtils.dpToPx(4),
                    ScreenUtils.dpToPx(16),
                    ScreenUtils.dpToPx(4)
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.dh_play_expand_arrow)
                setOnClickListener {
                    // toggleExpand flips expanded first, so setRotated receives the new state.
                    toggleExpand()
                    setRotated(expanded)
                }
            }
            addView(expandArrow)
        }
        built = true
        onInitializeFinishListener?.invoke()
    }

    /**
     * Integer division maps an item index to its row, so indices 0..4 go to row 0 when rowCount is
     * 5.
     */
    private fun getRowIndex(index: Int) = index / rowCount

    private fun toggleExpand() {
        if (expanded) hideCollapsedRows()
        else showExpandedRows()
        expanded = !expanded
    }

    fun refreshItem(position: Int) {
        ((getChildAt(getRowIndex(position))) as? ControllerLayout)?.run {
            // position % rowCount gives the column, so position 7 is child 2 of row 1. An index
            // with no row returns null, and the arrow view fails the cast, so both cases do
            // nothing.
            val childView = getChildAt(position % rowCount)
            if (childView != null) {
                val controller = expandAdapter.controllers[position]
                expandAdapter.bindView(childView, controller)
                childView.invalidate()
            }
        }
    }

    /**
     * expandLine and rowCount must be set before attach or setControllers, because buildChildren
     * reads them at that point. A rowCount of 0 makes getRowIndex divide by zero.
     */
    abstract class ExpandAdapter {
        var expandLine = 1
        var rowCount = 5
        private var host: ControllerExpandLayout? = null
        val controllers = mutableListOf<Controller>()
        /**
         * Building happens here only if items are already present. Otherwise the first
         * setControllers call with a host builds the rows.
         */
        fun attach(expand: ControllerExpandLayout) {
            host = expand
            if (controllers.isNotEmpty()) {
                host!!.buildChildren()
            }
        }

        fun setControllers(list: List<Controller>) {
            controllers.clear()
            controllers.addAll(list)
            host?.buildChildren()
        }

        abstract fun createView(parent: ViewGroup, controller: Controller): View

        abstract fun bindView(view: View, controller: Controller)

        fun notifyItemChanged(position: Int) {
            host?.refreshItem(position)
        }
    }

    /**
     * The private expandLine and rowCount getters read through the lateinit expandAdapter, so the
     * other methods throw if they run before this call.
     */
    fun setAdapter(adapter: ExpandAdapter) {
        expandAdapter = adapter
        adapter.attach(this)
    }
}

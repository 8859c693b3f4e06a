/*
 * A row that splits its measured width into count equal columns and places children left to right,
 * one per column. onMeasure forces each child to that exact width and sets the row's height to the
 * tallest child. onLayout places children side by side from x = 0, using their measured widths,
 * with each child's top at paddingTop.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class ControllerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    private var columnCount = 5

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val itemCount = childCount
        var startLeft = 0
        for (i in 0 until itemCount) {
            val childView = getChildAt(i)
            childView.layout(
                startLeft, paddingTop, startLeft + childView.measuredWidth, paddingTop + childView.measuredHeight
            )
            startLeft += childView.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: 1000 px across 5 columns gives each child exactly 200 px. Layout does not wrap,
        // so children beyond count extend past the right edge.
        val childWidth = MeasureSpec.getSize(widthMeasureSpec) / columnCount
        val count = childCount
        var maxHeight = Int.MIN_VALUE
        for (i in 0 until count) {
            val childAt = getChildAt(i)
            measureChild(
                childAt,
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            if (childAt.measuredHeight > maxHeight) {
                maxHeight = childAt.measuredHeight
            }
        }
        setMeasuredDimension(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * ControllerExpandLayout sets this when it creates a row. Changing it does not request a new
     * measure by itself.
     */
    var count: Int
        get() = columnCount
        set(value) {
            columnCount = value
        }
}

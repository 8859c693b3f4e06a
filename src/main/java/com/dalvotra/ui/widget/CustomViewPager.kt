/*
 * A view pager whose swipe paging can be switched off. While scrollable is false, as it is from
 * construction until setScrollable(true), the pager neither intercepts nor consumes touch events.
 * Touches then go to child views and parents, and pages change only from code such as
 * setCurrentItem.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var scrollable: Boolean = false

    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}

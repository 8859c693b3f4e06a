/*
 * A RecyclerView that disables nested scrolling when it is built, so its scrolls are not shared
 * with a nested-scrolling parent.
 */
package com.dalvotra.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class UnNestedScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    init {
        setNestedScrollingEnabled(false)
    }
}

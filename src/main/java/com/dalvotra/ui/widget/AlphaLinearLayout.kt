/*
 * Gives a linear layout pressed feedback by dimming itself: while it is pressed, and only if it is
 * clickable, its alpha drops to 0.6, and it returns to 1 otherwise.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AlphaLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed && this.isClickable) 0.6f else 1f
    }
}

/*
 * Text view that drops to alpha 0.6 while pressed if it is clickable. Any other press state, or a
 * view that is not clickable, restores alpha 1.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class AlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed && this.isClickable) 0.6f else 1f
    }
}

/*
 * Image view that shows its enabled state through opacity: setEnabled(false) fades it to 0.3 alpha
 * and setEnabled(true) restores full opacity, on top of the normal enabled handling.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class StatusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        alpha = if (enabled) 1f else 0.3f
    }
}

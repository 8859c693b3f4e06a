/*
 * Serves as the base for the picker views: a vertical LinearLayout that, in its constructor,
 * stacks an optional title bar above the subclass's content and applies the bottom-dialog
 * background. Subclasses supply only the two views and may reuse the padded title container and
 * gravity-based title params.
 */
package com.dalvotra.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dalvotra.huadesign.R
import extensions.dp

@SuppressLint("ViewConstructor")
abstract class HDBasicPicker<T : PickerBuilder>(
    protected val builder: T,
) : LinearLayout(builder.context) {

    /**
     * setup runs during this superclass's construction. Overrides of createTitleBar and
     * createContentView therefore execute before any property initializers declared in a subclass
     * body, which run afterwards.
     */
    init {
        setup()
    }

    private fun setup() {
        orientation = VERTICAL
        if (builder.isTitleVisible) {
            addView(createTitleBar())
        }
        addView(createContentView())
        setBackgroundResource(R.drawable.huadesign_shape_bottom_dialog)
    }

    open fun createTitleContainer(): ViewGroup {
        return FrameLayout(context).apply {
            setPaddingRelative(10.dp, 10.dp, 10.dp, 10.dp)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    open fun createTitleParams(gravity: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = gravity
        }
    }

    abstract fun createContentView(): View
    abstract fun createTitleBar(): View
}

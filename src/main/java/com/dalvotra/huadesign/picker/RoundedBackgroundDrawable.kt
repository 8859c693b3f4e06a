package com.dalvotra.huadesign.picker

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/**
 * A rounded rectangle filled with a colour that follows the view's state (enabled, pressed...).
 */
class RoundedBackgroundDrawable(color: ColorStateList, radius: Float) : GradientDrawable() {
    init {
        this.color = color
        cornerRadius = radius
    }
}

/*
 * Holds the settings shared by every picker builder. These are the title, confirm and cancel
 * labels taken from string resources, and an optional cancel listener. Subclasses produce the
 * concrete picker via createPicker.
 */
package com.dalvotra.huadesign.picker.internal

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dalvotra.huadesign.R

abstract class PickerBuilder(val context: Context) {

    var title = context.getString(R.string.hd_str_select_time)
        private set
    val confirmText = context.getString(R.string.hd_str_confirm)
    val cancelText = context.getString(R.string.hd_str_cancel)
    /**
     * This is a constant true that cannot be overridden, so HDBasicPicker.setup always adds the
     * title bar.
     */
    val isTitleVisible = true

    @ColorInt
    private val color = ContextCompat.getColor(context, R.color.HDUIColorN1Popup)

    var cancelListener: CancelListener? = null
        private set

    fun setCancelListener(listener: CancelListener): PickerBuilder {
        this.cancelListener = listener
        return this
    }

    fun setTitle(title: String): PickerBuilder {
        this.title = title
        return this
    }

    abstract fun createPicker(): HDBasicPicker<*>
}

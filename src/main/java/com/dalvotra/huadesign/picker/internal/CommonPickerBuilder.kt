package com.dalvotra.huadesign.picker.internal

import android.content.Context
import com.dalvotra.huadesign.picker.SelectItem

/**
 * Builds a CommonPicker: a list of items picked one at a time (SINGLE) or several with a confirm
 * button (MULTI), whose callback hears the enabled, disabled and whole selection.
 */
class CommonPickerBuilder(context: Context) : PickerBuilder(context) {

    enum class SelectMode { SINGLE, MULTI }

    interface SelectionCallback {
        fun onSelectionChanged(enabled: List<SelectItem>, disabled: List<SelectItem>, all: List<SelectItem>)
    }

    var mode = SelectMode.SINGLE
        private set
    var selectedItems: List<SelectItem> = emptyList()
        private set
    var callback: SelectionCallback? = null
        private set

    val isMultiSelect get() = mode == SelectMode.MULTI

    fun setMode(mode: SelectMode) = apply { this.mode = mode }

    fun setItems(items: List<SelectItem>) = apply { this.selectedItems = items }

    fun setCallback(callback: SelectionCallback) = apply { this.callback = callback }

    override fun createPicker() = CommonPicker(this)
}

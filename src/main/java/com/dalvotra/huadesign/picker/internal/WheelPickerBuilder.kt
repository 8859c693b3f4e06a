package com.dalvotra.huadesign.picker.internal

import android.content.Context
import com.dalvotra.ui.wheelview.adapter.WheelAdapter

/**
 * Builds a WheelPicker: one wheel per item (its adapter and first index); confirm reports the
 * wheels' indexes.
 */
class WheelPickerBuilder(context: Context) : PickerBuilder(context) {

    interface IndexesSelectionListener {
        fun onIndexesSelected(indexes: List<Int>)
    }

    var items: List<Pair<WheelAdapter<*>, Int>> = emptyList()
        private set
    var listener: IndexesSelectionListener? = null
        private set

    fun setItems(items: List<Pair<WheelAdapter<*>, Int>>) = apply { this.items = items }

    fun setListener(listener: IndexesSelectionListener) = apply { this.listener = listener }

    override fun createPicker() = WheelPicker(this)
}

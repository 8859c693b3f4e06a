/*
 * Lays out one equally weighted WheelView per entry in builder.items, side by side. Each entry
 * supplies the wheel's adapter (first) and its initial index (second). The title bar offers
 * cancel, the title and confirm. Confirm reports the current index of every collected wheel, in
 * item order, to the builder's listener. No wheels are created when items is empty.
 */
package com.dalvotra.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvotra.huadesign.R
import com.dalvotra.ui.wheelview.view.WheelView

@SuppressLint("ViewConstructor")
class WheelPicker(builder: WheelPickerBuilder) : HDBasicPicker<WheelPickerBuilder>(builder) {
    /**
     * The list is created on the first item and holds the wheels in the same order as
     * builder.items. This keeps its positions aligned with the indexes reported on confirm.
     */
    private var wheelViews: MutableList<WheelView>? = null

    override fun createContentView(): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // 包裹内容
            layoutParams =
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            builder.items.forEach {
                val wheelView = WheelView(context)
                val wheelParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1F
                }
                wheelView.run {
                    // currentItem is set before the adapter is attached, in that order, for every
                    // wheel.
                    currentItem = it.second
                    adapter = it.first
                }
                if (wheelViews == null) {
                    wheelViews = mutableListOf()
                }
                wheelViews!!.add(wheelView)
                addView(wheelView, wheelParams)
            }
        }
    }

    override fun createTitleBar(): View = createTitleContainer().apply {
        addView(
            TextView(context).apply {
                text = builder.cancelText
                layoutParams = createTitleParams(Gravity.START)
                setOnClickListener {
                    builder.cancelListener?.onCancel()
                }
                builder.cancelListener?.run {
                    setOnClickListener {
                        this.onCancel()
                    }
                }
            }
        )
        addView(
            TextView(context).apply {
                text = builder.title
                setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
                textSize = 16F
                layoutParams = createTitleParams(Gravity.CENTER)
            }
        )
        addView(
            TextView(context).apply {
                text = builder.confirmText
                setTextColor(ContextCompat.getColor(context, R.color.HDUIColorMWPicker))
                layoutParams = createTitleParams(Gravity.END)
                builder.listener?.run {
                    setOnClickListener {
                        // When the wheel list is null, confirm does nothing. Otherwise it passes
                        // one currentItem per wheel, read at tap time, to onIndexesSelected.
                        if (wheelViews != null) {
                            this.onIndexesSelected(wheelViews!!.map { wheelView ->
                                wheelView.currentItem
                            })
                        }
                    }
                }
            }
        )
    }
}

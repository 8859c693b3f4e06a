/*
 * Builds a picker panel from a CommonPickerBuilder: an HDSelectLayout filled with the builder's
 * items, plus a confirm HDButton only when the builder reports multi-select. The title bar shows
 * the builder's title centred and a close icon at the end. Both views are built from
 * HDBasicPicker's constructor, so builder values such as the callback and cancel listener are read
 * once at that point. Changing the builder afterwards does not affect a picker that has already
 * been created.
 */
package com.dalvotra.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvotra.huadesign.R
import com.dalvotra.huadesign.button.HDButton
import com.dalvotra.huadesign.picker.HDSelectLayout
import com.dalvotra.huadesign.picker.internal.CommonPickerBuilder.SelectMode
import extensions.dp

@SuppressLint("ViewConstructor")
class CommonPicker(builder: CommonPickerBuilder) : HDBasicPicker<CommonPickerBuilder>(builder) {

    /**
     * Returns a vertical, full-width, wrap-height column: the select list first, then the optional
     * confirm button below it.
     */
    override fun createContentView(): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            // 包裹内容
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val hdSelectLayout = HDSelectLayout(context).apply {
                // set select layout
                setItemType(if (builder.mode == SelectMode.SINGLE) 1 else 3)
                setItems(builder.selectedItems)
            }
            addView(hdSelectLayout)
            // Single-select panels get no confirm button at all, so this branch is the only place
            // the callback is wired.
            if (builder.isMultiSelect) {
                addView(HDButton(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        .apply {
                            // set margin
                            setMargins(10.dp, 10.dp, 10.dp, 10.dp)
                        }
                    setTextStr(builder.confirmText)
                    // With no callback, the button is still added and shows confirmText, but it
                    // has no click listener. When a callback exists, each click reads the enabled,
                    // disabled and full selection lists from the layout at that moment.
                    builder.callback?.let {
                        setOnClickListener { _ ->
                            it.onSelectionChanged(
                                hdSelectLayout.getEnabledSelectList(),
                                hdSelectLayout.getDisabledSelectList(),
                                hdSelectLayout.getSelectList()
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Puts a 16sp title and a close icon into the FrameLayout from createTitleContainer; they
     * share the row through centre and end gravity.
     */
    override fun createTitleBar(): View {
        return createTitleContainer().apply {
            addView(
                TextView(context).apply {
                    layoutParams = createTitleParams(Gravity.CENTER)
                    setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
                    textSize = 16F
                    text = builder.title
                }
            )
            addView(
                ImageView(context).apply {
                    layoutParams = createTitleParams(Gravity.END)
                    setImageResource(R.mipmap.hd_icon_common_btn_close)
                    // The close icon is only clickable when a cancel listener was set before
                    // construction; otherwise tapping it does nothing.
                    builder.cancelListener?.let { listener ->
                        setOnClickListener {
                            listener.onCancel()
                        }
                    }
                }
            )
        }
    }
}

/*
 * Centred text label with vertical padding whose colour and underline follow the selected state:
 * setSelected swaps the text colour, and onDraw adds a 2 dp bar along the bottom edge while
 * isSelected is true.
 */
package com.dalvotra.huadesign.picker.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalvotra.huadesign.R

/**
 * A tab label of the time picker: when selected it takes the primary colour and a line under it.
 */
class IndicatorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val selectedColor = ContextCompat.getColor(context, R.color.HDUIColorMWPicker)
    private val normalColor = ContextCompat.getColor(context, R.color.HDUIColorN8Picker)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor }

    init {
        gravity = Gravity.CENTER
        // 8 dp in pixels; at density 2.0 this gives 16 px above and below the text.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        setTextColor(normalColor)
    }

    /**
     * Only the colour is set here; View.setSelected already redraws on a change, so onDraw adds or
     * drops the bar.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) selectedColor else normalColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            val lineHeight = 2 * resources.displayMetrics.density
            // The bar covers the full width and the bottom lineHeight pixels, drawn over the text
            // after super.onDraw.
            canvas.drawRect(0f, height - lineHeight, width.toFloat(), height.toFloat(), linePaint)
        }
    }
}

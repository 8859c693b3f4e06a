/*
 * A view that fills its whole bounds with a rounded rectangle in one paint colour. The corner
 * radius and starting colour come from the RectangleView styled attributes, defaulting to 2 dp and
 * R.color.C0.
 */
package com.dalvotra.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvotra.corelib.R
import util.DensityUtils

class RectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    private val cornerRadius: Float

    /**
     * The setter stores any string, but it changes the paint and redraws only if Color.parseColor
     * accepts the string. For an unparseable value, runCatching swallows the failure and the old
     * colour stays. The initial "#000000" is never applied to the paint.
     */
    var color: String = "#000000"
        set(value) {
            field = value

            runCatching {
                paint.color = Color.parseColor(value)
                invalidate()
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectangleView)
        cornerRadius = typedArray.getDimension(
            R.styleable.RectangleView_cornerRadius, DensityUtils.dpToPx(context, 2).toFloat()
        )
        val color = typedArray.getColor(
            R.styleable.RectangleView_color, ContextCompat.getColor(context, R.color.C0)
        )
        paint.color = color
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

}

/*
 * Draws a horizontal battery icon: a gray rounded outline, a terminal stub on the right, and a
 * filled bar whose length and color follow level. onMeasure fixes a 2:1 box and derives the stroke
 * unit, the inset, the terminal width and the outline rectangle from it. onDraw only reads those
 * cached values, so it relies on a measure pass having run first. Setting level clamps and rounds
 * the value, then invalidates to redraw.
 */
package com.dalvotra.dss.play.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import utils.ScreenUtils
import java.math.BigDecimal

class ElectricQuantityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : View(context, attrs, def) {

    /**
     * Height used when the measure specs give no usable size; the width becomes twice this.
     */
    private val defaultSize: Int = ScreenUtils.dp(10)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderRect: RectF = RectF()  // 电池外框
    private val levelRect: RectF = RectF()   // 电量区域

    private val grayColor: Int = Color.parseColor("#b4b3b2")
    private val fullColor: Int = Color.parseColor("#00ff2b") // 满电颜色
    private val mediumColor: Int = Color.parseColor("#fca746")  // 中等电量颜色
    private val lowColor: Int = Color.parseColor("#ff5456")  // 低电量颜色

    /**
     * These three are derived in onMeasure: unit is a tenth of the height, inset is half a unit so
     * the border stroke centered on borderRect stays inside the view, and tipWidth is a tenth of
     * the width.
     */
    private var unit = 0f         // 基本边框单元
    private var inset = 0f        // 边框内缩
    private var tipWidth = 0f     // 电池头部连接处宽

    var level: Float = 0f         // 0.0 ~ 1.0
        set(value) {
            // Above 1 becomes 1, negative becomes 0, anything in (0, 0.05) jumps to 0.1, and the
            // rest is rounded half-up to two decimals, e.g. 0.456 gives 0.46. NaN passes every
            // comparison as false, so BigDecimal throws and the catch stores 0.
            field = try {
                when {
                    value > 1f -> 1.0f
                    value > 0f && value < 0.05f -> 0.1f   // (0, 5%) 显示为 10%
                    value < 0f -> 0.0f
                    else -> BigDecimal(value.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                }
            } catch (_: Exception) {
                0.0f
            }
            invalidate()
        }

    private fun drawTerminal(canvas: Canvas) {   // 画电池头部
        // The terminal is a thick line centered tipWidth/2 from the right edge, so the whole
        // stroke fits inside the view; it spans the middle half of the height and reuses the gray
        // left on the paint by drawBorder.
        paint.strokeWidth = tipWidth
        canvas.drawLine(
            measuredWidth - tipWidth / 2,
            measuredHeight / 4f,
            measuredWidth - tipWidth / 2,
            measuredHeight / 4f * 3,
            paint
        )
    }

    private fun drawLevel(canvas: Canvas) {     // 画内部电量条
        paint.style = Paint.Style.FILL
        // Because the setter lifts tiny values to 0.1, every nonzero level below 5% also gets the
        // low color.
        paint.color = if (level <= 0.1f) {   // 0 ~ 10%
            lowColor
        } else if (level <= 0.2f) {  // 10% ~ 20%
            mediumColor
        } else {  // > 20%
            fullColor
        }
        val p2 = 2 * unit
        val start = p2                  // 电量起始点
        val end = measuredHeight - p2   // 电量终点
        // Example on an 80x40 view: unit 4, p2 8, tipWidth 8, so width = 80 - 8 - 8 - 8 = 56; at
        // level 0.5 the bar runs from x 8 to 36 and from y 8 to 32.
        val width = measuredWidth - tipWidth - p2 - start    // 电池总宽度 = 总宽度 - 头部连接处宽度 - p2 - 电量起始点
        // Indexed assignment on RectF is set(left, top, right, bottom).
        levelRect[start, p2, width * level + start] = end
        val corner = unit * 0.5f
        canvas.drawRoundRect(levelRect, corner, corner, paint)
    }

    private fun drawBorder(canvas: Canvas) {    // 画外框
        paint.color = grayColor
        paint.strokeWidth = unit
        paint.style = Paint.Style.STROKE
        val corner = unit * 1.5f
        canvas.drawRoundRect(borderRect, corner, corner, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: drawBorder sets STROKE and gray, drawTerminal inherits that color, and
        // drawLevel switches to FILL last.
        drawBorder(canvas)
        drawTerminal(canvas)
        drawLevel(canvas)
    }

    private val aspectRatio = 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        // When both modes are UNSPECIFIED or both AT_MOST, the size falls back to 2 × defaultSize
        // by defaultSize; otherwise the height is half the width, capped by the height spec unless
        // it is UNSPECIFIED. Example: width 100 EXACTLY, height 40 AT_MOST gives size 50, capped
        // to 40, so 80x40.
        if ((wMode == MeasureSpec.UNSPECIFIED && hMode == MeasureSpec.UNSPECIFIED)
            || (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST)
        ) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((defaultSize * aspectRatio).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY)
            )
        } else {
            val size = (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt().let {
                if (hMode != MeasureSpec.UNSPECIFIED) it.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec)) else it
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((size * aspectRatio).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            )
        }

        unit = measuredHeight / 10f
        inset = unit / 2
        tipWidth = measuredWidth / 10f

        // The outline stops tipWidth short of the right edge to leave room for the terminal.
        val right = measuredWidth - inset - tipWidth
        val bottom = measuredHeight - inset
        borderRect[inset, inset, right] = bottom
    }
}

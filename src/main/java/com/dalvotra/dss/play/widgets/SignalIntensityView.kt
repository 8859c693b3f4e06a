/*
 * Draws five vertical rounded bars whose tops rise from left to right; the first level bars are
 * white and the rest gray. onMeasure fixes a 3:2 box and derives bar spacing, stroke width and
 * height step, which onDraw reads on each draw. Setting level clamps it and redraws.
 */
package com.dalvotra.dss.play.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import utils.ScreenUtils

class SignalIntensityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : View(context, attrs, def) {

    /**
     * Fallback height; the fallback width is 1.5 times this.
     */
    private val defaultSize: Int = ScreenUtils.dp(10)
    private val barCount = 5
    private val paint: Paint = Paint()
    private val grayColor: Int = Color.parseColor("#b4b3b2")

    private var barWidth = 0f
    private var heightStep = 0f // 信号格高度递增
    private var strokeWidth = 0f
    private var strokeInset = 0f

    /**
     * Clamped to [0, 5], e.g. 7 becomes 5 and -1 becomes 0.
     */
    var level: Int = 0  // 信号强度，范围 [0,5]
        set(value) {
            field = if (value > barCount) barCount else if (value < 0) 0 else value
            invalidate()
        }

    init {
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // White is reset on each draw because the loop switches to gray and never switches back.
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth

        for (i in 0 until barCount) {
            // Once the first bar past level is reached, that bar and every later one stay gray.
            if (i + 1 > level) {
                paint.color = grayColor
            }
            // Bar i is centered at barWidth × (3i + 1), with its bottom fixed at height -
            // heightStep and its top at height - (i+1) × heightStep, so its length is i ×
            // heightStep. On a 42px width the centers are 3, 12, 21, 30 and 39.
            canvas.drawLine(
                barWidth * (i + 1) + strokeWidth * i,
                measuredHeight - (i + 1) * heightStep,
                barWidth * (i + 1) + strokeWidth * i,
                measuredHeight - heightStep,
                paint
            )
        }

    }

    private val aspectRatio = 1.5f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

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

        val width = measuredWidth.toFloat()
        // 先将总宽度分成 (barCount - 1) + (barCount * 2) 份，每1份给空隙，2份给信号格
        barWidth = width / (barCount - 1 + barCount * 2f)
        // The height is split into six steps, one more than the bar count.
        heightStep = measuredHeight / (barCount + 1f)
        // Each bar's stroke takes two parts; the one part left between neighbors is the gap, e.g.
        // strokes spanning 0–6 and 9–15 on a 42px width.
        strokeWidth = barWidth * 2
        strokeInset = strokeWidth / 2
    }
}

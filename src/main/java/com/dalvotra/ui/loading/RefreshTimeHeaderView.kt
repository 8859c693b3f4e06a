/*
 * Builds a pull-to-refresh header as a vertical, centered stack: an 80dp tall Lottie animation
 * above a hidden text view with a 10dp bottom margin. Through the FileLoader overrides, a caller
 * scrubs the animation by setting its progress, plays it in an endless loop with start and cancels
 * it with stop.
 */
package com.dalvotra.ui.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dalvotra.corelib.R
import util.DensityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RefreshTimeHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attrs, def), FileLoader {
    private val lottieView: LottieAnimationView
    private val timeView: TextView

    /**
     * Formats the current wall-clock time anew on each read, as month/day then 24-hour
     * hours:minutes:seconds, in the device's default locale.
     */
    private val time: String
        get() {
            val df: SimpleDateFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault())
            return df.format(Date(System.currentTimeMillis()))
        }

    init {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        lottieView = LottieAnimationView(context)
        lottieView.setAnimation("lottie_pull_down_refresh.json")
        lottieView.repeatCount = ValueAnimator.INFINITE //一直重复
        // Height is converted from dp so it scales with screen density, while the width fills the
        // header.
        var params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 80)
        )

        addView(lottieView, params)

        timeView = TextView(context)
        // Starts hidden, so only the animation takes up space until something makes the text
        // visible.
        timeView.visibility = View.GONE
        timeView.setTextColor(ContextCompat.getColor(context, R.color.C_T1))
        params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        val bottomMargin: Int = DensityUtils.dpToPx(context, 10)
        params.setMargins(0, 0, 0, bottomMargin
        )
        params.gravity = Gravity.CENTER
        addView(timeView, params)
    }

    override fun setProgress(progress: Float) {
        // Lottie progress is a fraction from 0 to 1, so a pull gesture can move through frames
        // without playing the animation.
        lottieView.progress = progress
    }

    override fun start() {
        lottieView.playAnimation()
    }

    override fun stop() {
        lottieView.cancelAnimation()
    }
}

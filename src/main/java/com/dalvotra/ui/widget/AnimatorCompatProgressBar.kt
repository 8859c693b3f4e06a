/*
 * A progress bar whose setAnimProgress animates the change. From API 24 (N) it uses the platform's
 * animated setProgress. On older versions it runs its own ValueAnimator, which writes each frame's
 * value into progress through one shared update listener. Only one animator reference is kept, and
 * a running one is cancelled before a new one starts and when the view leaves the window.
 */
package com.dalvotra.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.dalvotra.base.common.lazyFast

class AnimatorCompatProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProgressBar(context, attrs, defStyle) {
    companion object {
        private val interpolator = DecelerateInterpolator()
    }

    private var animator: ValueAnimator? = null

    private val updateListener by lazyFast {
        ValueAnimator.AnimatorUpdateListener { animation ->
            progress = (animation.animatedValue as Int)
        }
    }

    private fun cancelAnimation() {
        animator?.let {
            if (it.isRunning)
                it.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    fun setAnimProgress(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(progress, true)
        } else {
            cancelAnimation()
            // On this path every call counts up from 0 and reaches the target after 300 ms,
            // slowing toward the end; a call with 80 draws the values 0 through 80.
            ValueAnimator.ofInt(0, progress).apply {
                duration = 300L
                interpolator = AnimatorCompatProgressBar.interpolator
                addUpdateListener(updateListener)
                animator = this
                start()
            }

        }
    }
}

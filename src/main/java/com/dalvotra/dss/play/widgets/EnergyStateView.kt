/*
 * Shows one of three power states in a centered vertical column: sleep (icon and wake button),
 * waking up (icon and white tip) and low power (battery and red tip). Assigning state runs
 * updateViews, which toggles each child's visibility and sets the icon and tip text. The
 * LayoutTransition animates those visibility changes. Tapping the wake button switches to
 * WAKING_UP and then calls clickListener.
 */
package com.dalvotra.dss.play.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvotra.dss.play.R
import com.dalvotra.huadesign.button.HDButton
import utils.ScreenUtils

class EnergyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attrs, def) {

    /**
     * Invoked after the state has already been set to WAKING_UP, so the listener may set it back.
     */
    var clickListener: (() -> Unit)? = null

    /**
     * Every assignment, even of the same value, reruns updateViews.
     */
    var state: PowerState = PowerState.SLEEP
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Assigned in init before the final state assignment; the initializer of state writes the
     * backing field without the setter, so updateViews does not run before these views exist.
     */
    private val icon: ImageView
    private val wakeButton: HDButton
    private val powerView: ElectricQuantityView
    private val tipView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        icon = ImageView(context).apply {
            layoutParams = createLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(0, 0, 0, ScreenUtils.dp(10))
            }
        }

        wakeButton = HDButton(context).apply {
            this.layoutParams = createLayoutParams(WRAP_CONTENT, ScreenUtils.dp(28))
            setPadding(ScreenUtils.dp(12), 0, ScreenUtils.dp(12), 0)
            setTextStr(context.getString(R.string.dss_play_wake_up))
            setOnClickListener { onWakeClick(this@EnergyStateView, it) }
        }

        powerView = ElectricQuantityView(context).apply {
            layoutParams = createLayoutParams(ScreenUtils.dp(40), ScreenUtils.dp(20)).apply {
                setMargins(0, 0, 0, ScreenUtils.dp(10))
            }
            // This battery stays at 0.1, which draws in the low color; this class never changes
            // it.
            level = 0.1f
        }

        tipView = TextView(context).apply {
            layoutParams = createLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            gravity = Gravity.CENTER
        }

        addView(icon)
        addView(wakeButton)
        addView(powerView)
        addView(tipView)

        val padding = ScreenUtils.dp(10)
        setPadding(padding, padding, padding, padding)

        layoutTransition = LayoutTransition()

        // Goes through the setter, so the initial SLEEP layout is applied once every child has
        // been added.
        state = PowerState.SLEEP
    }

    enum class PowerState {
        SLEEP, WAKING_UP, LOW_POWER
    }

    /**
     * The else branch covers WAKING_UP.
     */
    private fun updateViews() {
        when (state) {
            PowerState.LOW_POWER -> {
                icon.visibility = GONE
                wakeButton.visibility = GONE
                powerView.visibility = VISIBLE
                tipView.visibility = VISIBLE
                tipView.setTextColor(Color.RED)
                tipView.text = context.getString(R.string.dss_play_tip_low_power)
            }
            PowerState.SLEEP -> {
                icon.visibility = VISIBLE
                icon.setImageResource(R.drawable.ic_dormancy)
                wakeButton.visibility = VISIBLE
                powerView.visibility = GONE
                tipView.visibility = GONE
            }
            else -> {
                icon.visibility = VISIBLE
                icon.setImageResource(R.drawable.ic_waking_up)
                wakeButton.visibility = GONE
                powerView.visibility = GONE
                tipView.visibility = VISIBLE
                tipView.setTextColor(Color.WHITE)
                tipView.text = context.getString(R.string.dss_play_tip_waking_up)
            }
        }
    }

    private fun createLayoutParams(width: Int, height: Int): LayoutParams {
        return LayoutParams(width, height)
    }

    private companion object {
        /**
         * Sets the state first, so the waking-up layout shows before clickListener runs.
         */
        private fun onWakeClick(stateView: EnergyStateView, view: View) {
            stateView.state = PowerState.WAKING_UP
            stateView.clickListener?.invoke()
        }
    }
}

/*
 * Overlay for one play window of a device: a top row shows signal bars and battery charge, and a
 * centered EnergyStateView covers sleep, waking up and low power. updateInfo pushes fresh
 * readings; a sleeping device hides the readings, shows the sleep state and resets the window
 * through playManager. The wake button starts a wake-up request on the IO dispatcher inside this
 * view's MainScope, and a failed request toasts and returns to SLEEP. Coroutines still running are
 * cancelled when the view is detached.
 */
package com.dalvotra.dss.play.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.android.business.adapter.DataAdapterImpl
import com.android.business.entity.DeviceInfo
import com.android.business.entity.EnergyInfo
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dss.play.R
import utils.ScreenUtils
import player.PlayerFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class EnergyView constructor(
    context: Context,
    private val baseUI: IBaseUI,
    private val winIndex: Int,
    private val deviceId: String,
    private val playManager: PlayerFacade,
) : CustomBaseView(context), CoroutineScope by MainScope() {

    private val signalView: SignalIntensityView = SignalIntensityView(context).apply {
        this.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    private val powerView: ElectricQuantityView = ElectricQuantityView(context).apply {
        this.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            marginStart = ScreenUtils.dp(10)
        }
    }

    /**
     * Starts hidden; its click callback runs after it has already switched itself to WAKING_UP.
     */
    private val stateView: EnergyStateView = EnergyStateView(context).apply {
        this.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        visibility = GONE
        clickListener = { wakeUp() }
    }

    private fun wakeUp() {
        launch {
            // Any exception becomes an empty list, so a thrown error takes the same failure path
            // as a rejected request.
            val list = withContext(Dispatchers.IO) {
                try {
                    DataAdapterImpl.getInstance()
                        .batchRegulateSleepStatus(listOf(deviceId), "1")
                } catch (e: Exception) {
                    listOf()
                }
            }
            if (context == null) return@launch
            // Success needs a first result with code 1; an empty list or any other code toasts and
            // returns the overlay to SLEEP. On success the state stays WAKING_UP until updateInfo
            // changes it.
            if (list.isEmpty() || list.first().code != 1) {
                baseUI.toast(context.getString(R.string.dss_play_wake_up_failed))
                stateView.state = EnergyStateView.PowerState.SLEEP
            }
        }
    }

    private fun hideSleepState() {
        // Resetting to SLEEP before hiding means the next showState starts from the sleep layout.
        stateView.state = EnergyStateView.PowerState.SLEEP
        stateView.visibility = GONE
    }

    private fun showState(state: EnergyStateView.PowerState) {
        stateView.visibility = VISIBLE
        stateView.state = state
        // Besides showing the overlay, this hides the refresh button and resets the window at
        // winIndex.
        playManager.hideRefreshButton(winIndex)
        playManager.resetWindow(winIndex)
    }

    init {
        val subContent = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val padding = ScreenUtils.dp(6)
            this.setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
        }

        subContent.addView(signalView)
        subContent.addView(powerView)

        val container = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(subContent)
            addView(stateView)
        }

        addView(container)
    }

    fun stopPlay() {
        // Binding null clears the camera from this window before it is reset.
        playManager.bindCamera(winIndex, null)
        playManager.resetWindow(winIndex)
    }

    fun showLowPower() {
        showState(EnergyStateView.PowerState.LOW_POWER)
    }

    fun hideState() {
        hideSleepState()
    }

    override fun forceForeground(): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending wake-up requests so they cannot touch views after detach.
        coroutineContext.cancelChildren()
    }

    fun updateInfo(deviceInfo: DeviceInfo?, energyInfo: EnergyInfo?) {
        if (energyInfo != null) {
            // Maps intensity to bars by dividing by 20 and rounding, e.g. 50 gives 2.5, which
            // rounds to 3 and 100 gives 5; SignalIntensityView clamps the result to 0..5.
            signalView.level = (energyInfo.signalIntensity / 20f).roundToInt()
            // Percent becomes a fraction, e.g. 3 gives 0.03, which the battery setter shows as
            // 0.1.
            powerView.level = energyInfo.electricQuantity / 100f
            // Changes only the state, not visibility; device info is applied afterwards, and a
            // non-sleeping device then resets the overlay to SLEEP and hides it.
            if (energyInfo.electricQuantity <= 2) {
                stateView.state = EnergyStateView.PowerState.LOW_POWER
            }
        }
        deviceInfo?.run {
            // A sleeping device hides the signal and battery row and shows the sleep overlay.
            if (DeviceInfo.DeviceState.Sleep == this.state) {
                signalView.visibility = GONE
                powerView.visibility = GONE
                showState(EnergyStateView.PowerState.SLEEP)
            } else {
                signalView.visibility = VISIBLE
                powerView.visibility = VISIBLE
                hideSleepState()
            }
        }
    }
}

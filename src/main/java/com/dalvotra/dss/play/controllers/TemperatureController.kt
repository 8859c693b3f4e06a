/*
 * Toggles a thermal point-temperature overlay on the selected play window. The button is enabled
 * for thermal channels whose window is ready. Turning it on maximizes the window, registers a
 * one-time window listener and opens temperature linkage. The listener records the last touch-up
 * position, and selecting a full window starts a background point-temperature request whose result
 * a TemperatureCustomView draws under the tag "TemperatureCustomView". closeTemperature undoes the
 * overlay, freeze mode and linkage; it runs on a second click, a play failure or a stream close.
 */
package com.dalvotra.dss.play.controllers

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.ChannelInfo
import com.android.business.entity.TemperatureInfo
import com.dalvotra.base.business.BusinessException
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.dialog.TemperatureCustomView
import floating.PlayEvent
import linkage.ControllerAction
import z2.ChannelCompat
import player.WindowEventCallback
import task.AsyncTaskHelper

class TemperatureController : Controller() {

    private var temperatureCustomView: TemperatureCustomView? = null
    /**
     * Incremented before each request and passed along with it.
     */
    private var temperatureRequestId = 0
    /**
     * Keeps the window listener from being added more than once; nothing here resets it.
     */
    private var temperatureListenerAdded = false

    // Touch coordinates are scaled to a 0..8192 range of the play window
    private var temperatureX = 0f
        set(temperatureX) {
            // Scales by the play window width at assignment time: a touch at x=540 in a 1080 px
            // window stores 8192 * 540 / 1080 = 4096.
            val total = playManager.windowSize.first
                .toFloat()
            field = 8192f * temperatureX / total
        }
    private var temperatureY = 0f
        set(temperatureY) {
            // Same scaling against window height: y=405 in an 810 px window stores 4096.
            val total = playManager.windowSize.second
                .toFloat()
            field = 8192f * temperatureY / total
        }
    private var temperatureWindowX = 0f
    private var temperatureWindowY = 0f

    init {
        link = true
    }

    override fun icon(): Icon {
        return Icon(
            R.drawable.play_online_temperature_ver_selector,
            R.drawable.play_online_temperature_hor_selector
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // A second click closes; on the first click isSelected is set before
        // onTemperatureEnableChanged, which reads it.
        if (isSelected) {
            closeTemperature()
        } else {
            isSelected = true
            onTemperatureEnableChanged()
        }
        notifyDataChanged()
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)

        // Only a shown overlay is rescaled to the current display size.
        if (isSelected && temperatureCustomView != null) {
            val screenSize = calculateScreenSize()
            temperatureCustomView!!.rescale(screenSize.first, screenSize.second)
        }
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        // Reset on every status event; it stays false for non-thermal channels or on any exception
        // inside runCatching.
        isEnabled = false
        (channelMap.get(playManager.selectedWindowIndex) as ChannelCompat?)?.let {
            runCatching {
                ChannelModuleImpl.getInstance()
                    .getChannel(it.channelId)?.let { channelInfo ->
                        if (TextUtils.equals(
                                channelInfo.channelSubtype,
                                "1"
                            ) || TextUtils.equals(
                                channelInfo.channelSubtype,
                                "2"
                            )
                        ) {
                            // Either capability bit qualifies, but the button is enabled only once
                            // the selected window reports ready.
                            if ((channelInfo.capability and ChannelInfo.CameraFunction.ThermalImage.value != 0L)
                                || channelInfo.capability and ChannelInfo.CameraFunction.ThermalStatistic.value != 0L
                            ) {
                                isEnabled = playManager.isReady(playManager.selectedWindowIndex)
                            }
                        }
                    }
            }
        }
        // A failed play tears down the overlay and linkage even when the button was not selected.
        if (PlayEvent.PLAY_FAILED == status) {
            closeTemperature()
        }
        notifyDataChanged()
    }

    @ControllerAction
    fun streamClosed(index: Int) {
        closeTemperature()
        notifyDataChanged()
    }

    private fun closeTemperature() {
        if (temperatureCustomView != null) {
            // Removes by tag from the currently selected window, so the view must have been added
            // to that same window.
            playManager.removeCustomView(0, playManager.selectedWindowIndex, "TemperatureCustomView")
        }
        // Freeze mode is always cleared, undoing the freeze set when the window was maximized.
        playManager.setFreezeMode(false)
        linkageService.closeTemperature(playManager.selectedWindowIndex)
        isSelected = false
    }

    private fun calculateScreenSize(): Pair<Int, Int> {
        val dm = DisplayMetrics()
        val window = context as Activity
        window.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        var screenHeight = dm.heightPixels
        // Landscape uses the full display height; portrait assumes a 4:3 area, so a 1080 px wide
        // screen gives 810.
        screenHeight = if (isLandscape) {
            screenHeight
        } else {
            screenWidth * 3 / 4
        }
        return Pair(
            screenWidth,
            screenHeight
        )
    }


    private fun getTemperatureInfo() {
        temperatureRequestId++
        AsyncTaskHelper.create(object :
            AsyncTaskHelper.BackgroundTask<TemperatureInfo>() {
            @Throws(java.lang.Exception::class)
            override fun doInBackground(): TemperatureInfo {
                // Reads the selected window's channel when the task runs, not when it was
                // requested; that window must hold a ChannelCompat for the casts to succeed.
                return ChannelModuleImpl.getInstance()
                    .getPointTemperature(
                        temperatureRequestId,
                        (channelMap[playManager.selectedWindowIndex] as ChannelCompat).channelNum,
                        (channelMap[playManager.selectedWindowIndex] as ChannelCompat).deviceId,
                        temperatureX,
                        temperatureY,
                        temperatureWindowX,
                        temperatureWindowY
                    )
            }
        }).execute(null, object :
            AsyncTaskHelper.TaskCallback<TemperatureInfo> {
            // Errors are ignored, leaving any existing overlay as it was.
            override fun onError(e: BusinessException) {}
            override fun onSuccess(result: TemperatureInfo) {
                // A new view is created and added for each successful reading, placed at the
                // window position the result reports.
                temperatureCustomView = TemperatureCustomView(context)
                playManager.addCustomView(
                    0,
                    playManager.selectedWindowIndex,
                    temperatureCustomView,
                    "TemperatureCustomView"
                )
                temperatureCustomView!!.layoutContent(
                    result.temperAver.toString() + "",
                    playManager.windowSize.first,
                    playManager.windowSize.second,
                    result.windowX,
                    result.windowY
                )
            }
        })
    }

    private fun onTemperatureEnableChanged() {
        // Registered only once; later clicks go straight to maximizing and linkage.
        if (!temperatureListenerAdded) playManager.addControlListener(object : WindowEventCallback() {
            override fun onWindowSelected(index: Int) {
                super.onWindowSelected(index)
                if (isEnabled && isSelected) {
                    // Readings are requested only while the button is enabled and selected and the
                    // selected window is full.
                    if (playManager.isWindowFull(playManager.selectedWindowIndex)) {
                        getTemperatureInfo()
                    }
                }
            }

            override fun onTouch(index: Int, event: MotionEvent?) {
                super.onTouch(index, event)
                if (isSelected) {
                    if (playManager.isWindowFull(playManager.selectedWindowIndex)) {
                        // Only a touch-up moves the point; the scaled and raw coordinates come
                        // from the same event, which must be non-null here.
                        if (event!!.action == MotionEvent.ACTION_UP) {
                            temperatureX = event.x
                            temperatureY = event.y
                            temperatureWindowX = event.x
                            temperatureWindowY = event.y
                        }
                    }
                }
            }
        })
        temperatureListenerAdded = true
        // A window that is not yet full is frozen and maximized, since readings are requested only
        // for full windows.
        if (!playManager.isWindowFull(playManager.selectedWindowIndex)) {
            playManager.setFreezeMode(true)
            playManager.toggleMaximize(playManager.selectedWindowIndex)
        }
        linkageService.openTemperature(playManager.selectedWindowIndex)
        if (!isSelected) {
            if (temperatureCustomView != null) {
                playManager.removeCustomView(0, playManager.selectedWindowIndex, "TemperatureCustomView")
            }
        }
    }

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }
}

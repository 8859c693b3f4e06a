/*
 * Switches the player layout among four split modes and keeps the control's level in step with the
 * current mode. When playConfig.splitSwitchMode is 0, a click advances to the next mode in a fixed
 * cycle; otherwise it opens a type-selection popup. Both paths end in changeFrameType. That method
 * closes linked features on the selected window, applies the new window count, reopens those
 * features and then broadcasts the new mode. The @ControllerAction methods disable the control
 * while temperature or fisheye mode is open and enable it again when they close.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import android.view.View
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import linkage.ControllerAction
import popup.TypeSelectListener
import j3.TypeSelectPopupBuilder

/**
 * description 分屏切换
 */
class SplitController : Controller() {

    /**
     * Allowed split modes; indexOf gives a mode's position for cycling.
     */
    private val splitModeArray = intArrayOf(0, 1, 2, 3)

    /**
     * Starts at mode 1, which is four windows. changeFrameType copies each new mode into level.
     */
    private var currentSplitMode = 1

    init {
        isEnabled = true
        // level is set from the starting mode so the first render shows the current layout.
        level = currentSplitMode
        link = true
    }

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ic_controller_split, 0, false)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val selectedWindowIndex = playManager.selectedWindowIndex
        // Cycling example: mode 3 sits at position 3, (3 + 1) % 4 = 0, so the layout returns to a
        // single window. A mode missing from the array gives indexOf -1, which also leads to mode
        // 0.
        if (playConfig.splitSwitchMode == 0) {
            changeFrameType(
                (splitModeArray.indexOf(currentSplitMode) + 1) % 4, selectedWindowIndex
            )
        } else {
            val popup = TypeSelectPopupBuilder().setOnTypeSelectListener(object : TypeSelectListener {
                override fun onTypeSelect(type: Int) {
                    changeFrameType(type, selectedWindowIndex)
                }
            }).build(currentSplitMode)
            // The callback uses the window index captured at click time, not the selection at the
            // moment a type is picked.
            popup.show(fragment!!, isLandscape)
        }
    }

    @ControllerAction
    fun openTemperature(index: Int) {
        isEnabled = false
        notifyDataChanged()
    }

    @ControllerAction
    fun closeTemperature(index: Int) {
        isEnabled = true
        notifyDataChanged()
    }

    @ControllerAction
    fun openFisheye(index: Int) {
        isEnabled = false
        notifyDataChanged()

    }

    @ControllerAction
    fun closeFisheye(index: Int) {
        isEnabled = true
        notifyDataChanged()
    }

    private fun changeFrameType(splitMode: Int, index: Int) {
        currentSplitMode = splitMode
        // Both states are read before anything changes. That way the open calls after the layout
        // switch restore exactly what was closed beforehand.
        val soundOn = playManager.isSoundOn(index)
        val recording = playManager.isStreamReady(index)
        if (soundOn) linkageService.closePtz(index)
        if (recording) linkageService.closeFisheye(index)
        level = splitMode
        changePlayWindowFrameType(splitMode)
        if (soundOn) linkageService.openPtz(index)
        if (recording) linkageService.openFisheye(index)
        notifyDataChanged()
        // Listeners are told last, after the windows have been resized and redrawn.
        linkageService.onSplitChanged(currentSplitMode)
    }

    // Split modes 0..3 map to 1, 4, 9 and 16 windows
    private fun changePlayWindowFrameType(splitMode: Int) {
        // A mode outside 0..3 leaves the windows alone, even though the caller has already stored
        // it in currentSplitMode and level.
        when (splitMode) {
            0 -> {
                playWindowInfo.setSplitNumber(1);
                playManager.setSplitMode(
                    playWindowInfo.windowIndex, 1
                )
                playManager.refreshAll()
            }

            1 -> {
                playWindowInfo.setSplitNumber(4);
                playManager.setSplitMode(
                    playWindowInfo.windowIndex, 4
                )
                playManager.refreshAll()
            }

            2 -> {
                playWindowInfo.setSplitNumber(9);
                playManager.setSplitMode(
                    playWindowInfo.windowIndex, 9
                )
                playManager.refreshAll()
            }

            3 -> {
                playWindowInfo.setSplitNumber(16);
                playManager.setSplitMode(
                    playWindowInfo.windowIndex, 16
                )
                playManager.refreshAll()
            }

            else -> {}
        }
    }

    /**
     * Every update from this controller uses notification code 5.
     */
    private fun notifyDataChanged() {
        notifyDataChanged(5)
    }
}

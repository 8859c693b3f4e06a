/*
 * Plays or stops all windows of the play manager. Every status change recomputes the selected and
 * enabled flags and reports data type 2 if either changed. A click starts every window when
 * selected and stops every window otherwise, posting PlayEvent.NONE for each window.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.view.View
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent

class CloseAllController : BasePlayController() {

    override fun icon() = Icon(R.drawable.dh_play_preview_close_all_selector_ver)

    init {
        // Starts in the play-all state before any status update arrives.
        isSelected = true
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        super.onStatusChanged(windowIndex, status)
        val windows = playManager.windowList
        val anyPlaying = windows.any { playManager.isPlaying(it.index) }
        val lastSelected = isSelected
        val lastEnable = isEnabled

        // The controller is selected only while no window is playing, and enabled only
        // while at least one window exists.
        isSelected = !anyPlaying
        isEnabled = windows.isNotEmpty()

        if (lastSelected != isSelected || lastEnable != isEnabled)
            notifyDataChanged(2)
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // Selected means no window was playing at the last status update, so each window is
        // started asynchronously. Otherwise each window is stopped.
        if (isSelected){
            playManager.windowList.forEach {
                playManager.playAsync(it.index)

                notifyStatusChanged(it.index, PlayEvent.NONE)
            }
        }else{
            playManager.windowList.forEach {
                stopPlayByUser(it.index)
                notifyStatusChanged(it.index, PlayEvent.NONE)
            }
        }
    }
}

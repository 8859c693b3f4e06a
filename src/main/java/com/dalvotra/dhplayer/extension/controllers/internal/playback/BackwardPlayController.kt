/*
 * Drives a toggle button for backward playback of the selected window. A click flips that window's
 * record-info hasMore flag, resets its query and play speed, then calls the linkage service's
 * backward-play method. Window maximize and restore events, and status changes, recompute the
 * enabled and selected states, and each recomputation ends with a data-changed notification.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.playback

import android.view.View
import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent
import player.WindowEventCallback

class BackwardPlayController : BasePlaybackController() {
    /**
     * Passes the fixed code 0xe to the base class's notifyDataChanged, and every status
     * recomputation ends with this call.
     */
    private fun notifyDataChanged() {
        notifyDataChanged(0xe)
    }

    override fun icon(): Icon {
        return Icon(
            R.drawable.dh_play_ic_controller_backward_play,
            R.drawable.dh_play_ic_controller_backward_play_small
        )
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // Maximize and restore change whether the selected window is full-screen, which the
        // enabled check reads, so both events re-run onStatusChanged with PlayEvent.NONE.
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onMaxWindow(winIndex: Int, page: Int, pageSize: Int) {
                super.onMaxWindow(winIndex, page, pageSize)
                this@BackwardPlayController.onStatusChanged(winIndex, PlayEvent.NONE)
            }

            override fun onResumeWindow(winIndex: Int, page: Int, pageSize: Int) {
                super.onResumeWindow(winIndex, page, pageSize)
                this@BackwardPlayController.onStatusChanged(winIndex, PlayEvent.NONE)
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val currentWindow = playManager.getSelectedWindowIndex()
        // Without record info for the selected window there is nothing to toggle, so the click
        // does nothing.
        val windowRecordInfo = getWindowRecordInfo(currentWindow) ?: return
        // hasMore is inverted on every click, while the linkage call below always passes true.
        windowRecordInfo.hasMore = !windowRecordInfo.hasMore
        windowRecordInfo.resetQuery()
        resetPlaySpeed(currentWindow)
        linkageService.playbackBackwardPlay(currentWindow, true)
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        val currentWindow = playManager.getSelectedWindowIndex()
        val windowRecordInfo = getWindowRecordInfo(currentWindow)
        if (windowRecordInfo == null) {
            isEnabled = false
            isSelected = false
        } else {
            // Backward play is allowed only when the selected window is full-screen or the layout
            // shows a single window.
            val playing = playManager.isWindowFull(currentWindow) || playManager.getSplitNumber() == 1
            isEnabled =
                    channelMap.containsKey(currentWindow)
                            && windowRecordInfo.selectedIndex == 0
                            && playing

            // Selected reflects hasMore only while enabled, e.g. hasMore true with selectedIndex 1
            // gives enabled false and selected false.
            isSelected = isEnabled && windowRecordInfo.hasMore
        }
        notifyDataChanged()
    }
}

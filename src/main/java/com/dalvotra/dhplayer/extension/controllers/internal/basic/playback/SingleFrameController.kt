/*
 * Steps a recorded-video window forward one frame per click. The first click on a window whose
 * record is not busy resets any non-1x speed, informs linked controllers through linkageService
 * and sets busy. Later clicks only advance a frame. The playback play controller treats busy as
 * single-frame mode and clears it when continuous play resumes.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic.playback

import android.view.View
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent

/**
 * 单帧播放
 */
class SingleFrameController : BasePlaybackController() {

    override fun icon(): Icon {
        return Icon(
            R.drawable.dh_play_next_frame,
            R.drawable.dh_play_ic_controller_next_frame
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // With no channels, or with no record info for the selected window, the click does
        // nothing.
        if (channelMap.isEmpty()) {
            return
        }
        val winIndex = playManager.getSelectedWindowIndex()
        val windowRecordInfo = getWindowRecordInfo(winIndex)
        if (windowRecordInfo == null) {
            // 当前不是录像回放模式
            return
        }
        // 单帧切换，重置倍速设置
        if (!windowRecordInfo.busy && playManager.getPlaySpeed(winIndex) != 1f) {
            resetPlaySpeed(winIndex)
        }
        // 启用单帧播放模式
        if (!windowRecordInfo.busy) {
            linkageService.playbackSingleFrameClick()
            windowRecordInfo.busy = true
        }

        // 播放下一帧
        playManager.playNextFrame(winIndex)
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        val selectedIndex = playManager.getSelectedWindowIndex()
        // Enabled while the selected window is ready or paused.
        isEnabled =
            playManager.isReady(selectedIndex) || playManager.isPaused(selectedIndex)
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(5)
    }
}

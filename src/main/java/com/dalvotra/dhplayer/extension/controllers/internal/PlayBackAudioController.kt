/*
 * Keeps the playback audio button in step with the selected window. On every status event it sets
 * the button's level and enabled state, and once that window's stream has played it rechecks audio
 * with the stored mode, or 0 if none is stored. playbackSpeedChanged acts when the speed moves
 * away from or back to 1x: it stops audio at other speeds and restarts it at normal speed if the
 * window is playing.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import com.dalvotra.dhplayer.extension.controllers.internal.basic.AudioController
import floating.PlayEvent
import linkage.ControllerAction

/** 回放的音频控制*/
class PlayBackAudioController : AudioController() {
    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        val currentWindow = playManager.getSelectedWindowIndex()
        val isHasMore = getWindowRecordInfo(currentWindow)?.hasMore ?: false

        // 音柱按钮状态
        val speedChanged = playManager.getPlaySpeed(currentWindow) != 1f
        // E.g. at speed 2.0 the level is forced to 1 and the button is disabled, whatever the
        // audio status.
        level = if (speedChanged) {
            1
        } else {
            getAudioStatus(currentWindow)
        }

        val isPlaying = playManager.isPlaying(currentWindow)
        // The talk check and the other conditions all use the current window.
        val enable = !isHasMore && isPlaying && !speedChanged && !playManager.isTalking(currentWindow)
        isEnabled = enable
        notifyDataChanged()

        if (PlayEvent.STREAM_PLAYED == status && windowIndex == currentWindow) {
            val audioMode = if (audioModeTypeMap.containsKey(windowIndex)) audioModeTypeMap[windowIndex]!! else 0
            checkAudioStatus(currentWindow, audioMode)
        }
    }

    @ControllerAction
    /** 倍速播放*/
    fun playbackSpeedChanged(windowIndex: Int, speed: Float) {
        // Each branch acts only on a change of state, so repeated calls at the same speed do
        // nothing.
        if (speed != 1f) {
            if (isEnabled) {
                playManager.stopAudio(windowIndex)
                isEnabled = false
                level = 1
                notifyDataChanged()
            }
        } else {
            if (!isEnabled) {
                if(playManager.isPlaying(windowIndex)) {
                    playManager.playAudio(windowIndex)
                }
                level = getAudioStatus(windowIndex)

                isEnabled = true
                notifyDataChanged()
            }
        }
    }
}

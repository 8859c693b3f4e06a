/*
 * Drives play, pause, resume, restart and reverse playback for recorded-video windows. It uses a
 * per-window RecordSearchState map, which must be supplied through playbackWindowRecordMap before
 * the click and reverse paths run, because they dereference it with !!. Clicks and linkage actions
 * all go through autoPlayback or direct playManager calls, and they end by notifying a status
 * change. That change returns through onStatusChanged, which recomputes the button's selected and
 * enabled state. A record's busy flag marks single-frame mode: isSingleFrameMode reads it, and
 * only playContinuousFrame clears it while restarting continuous play.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic.playback

import android.view.View
import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent
import linkage.ControllerAction
import player.WindowEventCallback
import z2.RecordSearchState

/**
 * 回放播放控制器
 *
 */
class PlaybackPlayController : BasePlayController() {

    /**
     * Null until playbackWindowRecordMap is called; keyed by window index.
     */
    private var windowRecordMap: Map<Int, RecordSearchState>? = null
    init {
        link = true
    }

    /**
     * 自动播放
     * @param winIndex
     * @param isForward true时，记录当前播放时间后重新播放对应录像，false时在播放、暂停之间切换
     * @param isReset 是否重置录像状态，默认重置
     */
    private fun autoPlayback(winIndex: Int, isForward: Boolean = false, isReset: Boolean = true) {
        // Branches are tried in order, so a paused window is resumed even if isReady also holds
        // for it. Only a window that is not forward-requested, not single-frame, not paused and
        // not ready is restarted from its record.
        if (isForward) {
            windowRecordMap!![winIndex]!!.let {
                // Saves the current stream time in lastId before stopping, so the replayed record
                // keeps the position the window had reached; stopping first clears the old stream
                // from the window.
                it.lastId = playManager.getStreamTime(winIndex)
                playManager.stopWindow(winIndex)
                playSingleCompletely(
                    it.recordType,
                    it,
                    isReset
                )
            }
        } else if (isSingleFrameMode(winIndex)) {
            // 逐帧播放模式下恢复播放
            playContinuousFrame(winIndex)
        } else if (playManager.isPaused(winIndex)) {
            // 暂停状态则恢复
            resume(winIndex)
        } else if (playManager.isReady(winIndex)) {
            // Reached only when the window is ready and not paused, so a click here turns a
            // running stream into pause.
            pause(winIndex)
        } else {
            // stop后可以继续播放
            playSingleCompletely(winIndex, windowRecordMap!![winIndex])
        }
        // 回放播放，通知更新回放控制器信息
        notifyStatusChanged(winIndex, PlayEvent.NONE)
    }

    override fun icon(): Icon {
        return Icon(
            R.drawable.dh_play_ic_controller_play,
            0,
            false
        )
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // 点击刷新时刷新窗口；恢复窗口时，关闭本页其他非活动窗口的音频
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onControlClick(windowIndex: Int, type: ControlType) {
                super.onControlClick(windowIndex, type)
                if (ControlType.Control_Reflash == type) {
                    playManager.refreshWindow(windowIndex)
                }
            }

            override fun onResumeWindow(windowIndex: Int, page: Int, pageSize: Int) {
                super.onResumeWindow(windowIndex, page, pageSize)
                // Page-based range: with page 1 and pageSize 4, windows 4 to 7 are checked; the
                // resumed window itself and any ready window keep their audio.
                val startIndex = page * pageSize
                val endIndex = startIndex + pageSize
                for (i: Int in startIndex until endIndex) {
                    if (i != windowIndex && !playManager.isReady(i)) {
                        playManager.setAudioActive(i, false)
                    }
                }
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        autoPlayback(playManager.getSelectedWindowIndex())
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        val selectedIndex = playManager.getSelectedWindowIndex()
        // 逐帧播放模式下直接认为是暂停状态
        isSelected = if (isSingleFrameMode(selectedIndex)) {
            false
        } else {
            playManager.isReady(selectedIndex) && !playManager.isPaused(selectedIndex) ||
                PlayEvent.PLAY_FAILED == status
        }
        // The enabled and selected state follow the selected window, while the event handling
        // below acts on winIndex, which can be a different window.
        isEnabled = channelMap.containsKey(selectedIndex)
        if (PlayEvent.STREAM_PLAYED == status) {
            // 开始回放成功，更新开始播放标记
            playManager.setDecodeStarted(winIndex, true)
        } else if (PlayEvent.PLAY_FAILED == status) {
            // 录像回放失败，强制重置播放状态
            playManager.stopWindow(winIndex)
        } else if (PlayEvent.PLAY_NO_PERMISSION == status) {
            // 没有实况权限
            baseUiProxy.toast(R.string.dh_play_channel_no_live_right)
        }
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(5)
    }

    private fun isSingleFrameMode(winIndex: Int): Boolean {
        return windowRecordMap?.get(winIndex)?.busy == true
    }

    /**
     * Leaves single-frame mode by clearing the record's busy flag, so isSingleFrameMode returns
     * false and autoPlayback takes the pause and resume branches again. It then resumes continuous
     * play and marks the button selected at once instead of waiting for a status event. It throws
     * if the map or the window's entry is missing.
     */
    private fun playContinuousFrame(winIndex: Int) {
        // 退出单帧模式
        windowRecordMap!![winIndex]!!.busy = false
        playManager.playContinuous(winIndex)
        isSelected = true
        notifyDataChanged()
    }

    // region 操作接口
    private fun pause(winIndex: Int) {
        // 调用暂停接口
        playManager.pause(winIndex)
    }

    private fun resume(winIndex: Int) {
        // 调用恢复接口
        playManager.resume(winIndex)
    }

    @ControllerAction
    fun playbackWindowRecordMap(map: Map<Int, RecordSearchState>) {
        windowRecordMap = map
    }

    @ControllerAction
    fun playbackPlaySingle(windowRecordInfo: RecordSearchState) {
        // Resets the record first, then plays it with its own recordType; unlike the forward path
        // of autoPlayback, no stream time is saved.
        windowRecordInfo.reset()
        playSingleCompletely(windowRecordInfo.recordType, windowRecordInfo)
    }

    @ControllerAction
    fun playbackSpeedChanged(winIndex: Int, speed: Float) {
        // Acts on the currently selected window: a speed change while that window is in
        // single-frame mode switches it back to continuous play.
        val selectedIndex = playManager.getSelectedWindowIndex()
        // 当前回放为单帧模式，恢复连续播放
        if (isSingleFrameMode(selectedIndex)) {
            playContinuousFrame(selectedIndex)
        }
    }

    @ControllerAction
    fun playbackStopSingle(winIndex: Int) {
        windowRecordMap?.get(winIndex)?.reset()
        // Freeze mode stays on only while the window stops and its time is zeroed.
        playManager.setFreezeMode(true)
        // Only a ready window is stopped, but the stream time is zeroed in either case.
        if (playManager.isReady(winIndex)) {
            playManager.stopWindow(winIndex)
        }
        playManager.setStreamTime(winIndex, 0)
        playManager.setFreezeMode(false)
        // 通知状态更新
        notifyStatusChanged(winIndex, PlayEvent.NONE)
    }

    @ControllerAction
    fun playbackVideoCut(audioCut: Boolean) {
        val selectedWindow = playManager.getSelectedWindowIndex()
        // True pauses the selected window only if it is ready, and false resumes it only if it is
        // paused; in every other state nothing happens and no status is sent.
        if (audioCut) {
            if (playManager.isReady(selectedWindow)) {
                pause(selectedWindow)
                notifyStatusChanged(selectedWindow, PlayEvent.NONE)
            }
        } else {
            if (playManager.isPaused(selectedWindow)) {
                resume(selectedWindow)
                notifyStatusChanged(selectedWindow, PlayEvent.NONE)
            }
        }
    }

    /**
     * 停止所有回放
     */
    @ControllerAction
    fun stopAllPlay() {
        stopAll()
    }

    /**
     * 恢复所有回放
     */
    @ControllerAction
    fun resumeAllPlay() {
        resumeAll()
    }

    /**
     * 反向播放
     * @param winIndex
     * @param clearDrawInfo
     */
    @ControllerAction
    fun playbackBackwardPlay(winIndex: Int, clearDrawInfo: Boolean) {
        // Passes isForward as true, so the current stream time is saved and the window's record is
        // replayed, with clearDrawInfo passed on as isReset.
        autoPlayback(winIndex, true, clearDrawInfo)
    }

    // endregion
}

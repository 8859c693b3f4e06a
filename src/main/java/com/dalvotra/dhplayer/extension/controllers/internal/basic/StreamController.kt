/*
 * Switches a window among stream types 1, 2 and 3. It does this by stopping the window, binding a
 * camera built by deviceSupport for the new type, and starting playback again. A click moves to
 * the next type in a cycle. A PLAY_TIMEOUT steps down from 3 to 2 to 1, showing a toast at each
 * step, and simply stops the window when type 1 times out. After every status event, the enabled
 * flag and level are recomputed for the selected window, and fisheye actions switch the control
 * off and back on.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import android.view.View
import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.camera.inner.Camera
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import linkage.ControllerAction
import floating.PlayEvent

/**
 * description 码流切换
 */
class StreamController : Controller() {
    /**
     * Created in onAttach. onStatusChanged returns when context is null, before this is used.
     */
    private lateinit var baseUiProxy: IBaseUI

    init {
        link = true
    }

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ic_controller_stream, 0, false)
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(context)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val currentIndex = playManager.selectedWindowIndex
        // Linked features are closed and the stream-closed notice is sent even when the window has
        // no channel and the switch is skipped.
        if (playManager.isSoundOn(currentIndex)) {
            linkageService.closePtz(currentIndex)
        }
        linkageService.streamClosed(currentIndex)
        if (channelMap.containsKey(currentIndex)) {
            if (isLandscape) {
                linkageService.hideHorizontalController()
            }
            // Cycle stream types 1..3, wrapping back to 1
            var currentStreamType =
                playManager.getStreamType(currentIndex).let {
                    // A negative stream type is treated as 2. So -1 becomes 3, 2 becomes 3, and 3
                    // becomes 4, which wraps to 1 on the next line.
                    if (it < 0) 2 else it
                }.plus(1)
            if (currentStreamType > 3) currentStreamType = 1
            changeStreamMode(currentStreamType, currentIndex)
        }
    }

    @ControllerAction
    fun closeFisheye(index: Int) {
        isEnabled = playManager.isPlaying(playManager.selectedWindowIndex)
        notifyDataChanged()
    }

    @ControllerAction
    fun openFisheye(index: Int) {
        isEnabled = false
        notifyDataChanged()

    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        if (context == null) return
        if (PlayEvent.PLAY_TIMEOUT == status) {
            // Each timeout steps down one type, and the replay can time out again. A window
            // starting on type 3 can therefore fall back to 2, then 1, and then be stopped.
            when (playManager.getStreamType(index)) {
                1 -> {
                    // Type 1 has no lower fallback, so the window is stopped without a retry.
                    playManager.stopWindow(index)
                }
                3 -> {
                    baseUiProxy.toast(R.string.dh_play_change_stream_to_assist)
                    changeStreamMode(2, index)
                }
                2 -> {
                    baseUiProxy.toast(R.string.dh_play_change_stream_to_main)
                    changeStreamMode(1, index)
                }
            }
        }
        val currentIndex = playManager.selectedWindowIndex

        val streamType = playManager.getStreamType(currentIndex)
        // Enabled only while the selected window is playing and its stream is not ready.
        isEnabled = playManager.isPlaying(currentIndex) && !playManager.isStreamReady(
            currentIndex
        )
        level = streamType
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(5)
    }

    /**
     * When the window has no channel, nothing is stopped or rebound; only the notification at the
     * end is sent.
     */
    private fun changeStreamMode(type: Int, findIndex: Int) {
        val find = channelMap[findIndex]
        if (find != null) {
            level = type
            if (playManager.isSoundOn(findIndex)) {
                linkageService.closePtz(findIndex)
            }
            if (playManager.isStreamReady(findIndex)) {
                linkageService.closeFisheye(findIndex)
            }
            linkageService.streamClosed(findIndex)
            // The window must be stopped before the camera is rebound. playAsync then starts the
            // new stream without blocking this call.
            playManager.stopWindow(findIndex)
            val rawCamera: Camera = playManager.getCamera(findIndex)
            val newCamera = deviceSupport.selectStream(rawCamera, type)
            playManager.bindCamera(findIndex, newCamera)
            playManager.playAsync(findIndex)
            // With a single channel, the window is selected again after the restart.
            if (channelMap.size == 1) playManager.selectWindow(findIndex)
        }
        notifyDataChanged()
    }
}

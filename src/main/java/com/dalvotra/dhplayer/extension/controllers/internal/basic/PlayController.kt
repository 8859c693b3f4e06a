/*
 * Play/stop button for the selected window, plus actions that start, stop and resume playback
 * across windows. Clicks and each window's refresh control call playAsync. Status events come back
 * through onStatusChanged, which sets the button's selected and enabled state from the selected
 * window. When a stream first plays, the controller saves a snapshot as the channel's cover image
 * on an IO coroutine and enables EZoom for that window.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linkage.ControllerAction
import player.WindowEventCallback
import z2.ChannelCompat
import java.io.File

class PlayController : BasePlayController() {
    init {
        link = true
    }



    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onControlClick(winIndex: Int, controlType: ControlType) {
                super.onControlClick(winIndex, controlType)
                // The refresh control on a window calls playAsync for that window, as the
                // button does when not playing.
                if (ControlType.Control_Reflash == controlType) {
                    playManager.playAsync(winIndex)
                }
            }
        })

    }

    override fun onClick(view: View) {
        super.onClick(view)
        var winIndex = playManager.selectedWindowIndex
        // Windows with no channel in channelMap are ignored. notifyStatusChanged with NONE
        // refreshes the button at once instead of waiting for a player event.
        if (channelMap.containsKey(winIndex)) {
            // Toggle: stop a playing window, otherwise call playAsync on it.
            if (playManager.isPlaying(winIndex)) {
                stopPlayByUser(winIndex)
            } else {
                playManager.playAsync(winIndex)
            }
            notifyStatusChanged(winIndex, PlayEvent.NONE)
        }
    }

    
    override fun onStatusChanged(winIndex: Int, event: PlayEvent) {
        super.onStatusChanged(winIndex, event)
        val newWinIndex = playManager.selectedWindowIndex
        // Button state follows the selected window, while the snapshot and EZoom use the window
        // that raised the event.
        isSelected = playManager.isPlaying(newWinIndex)
        isEnabled = channelMap.containsKey(newWinIndex)
        if (PlayEvent.STREAM_PLAYED == event) {
            captureFirstFrame(channelMap[winIndex], winIndex)
            playManager.setEZoomEnabled(winIndex, true)
        } else if (PlayEvent.PLAY_FAILED == event) {
            // A failed or unauthorized play clears the selection whatever isPlaying reported
            // above.
            isSelected = false
        } else if (PlayEvent.PLAY_NO_PERMISSION == event) {
            baseUiProxy.toast(R.string.dh_play_channel_no_live_right)
            isSelected = false
        }
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(5)
    }

    override val controlId: String
        get() = "Play"

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ic_controller_play, 0, false)
    }

    /**
     * These actions only delegate to the base class playback helpers.
     */
    @ControllerAction
    fun playLiveView() {
        playCompletely()
    }

    @ControllerAction
    fun playLiveViewSingle() {
        playSingleCompletely(playManager.selectedWindowIndex)
    }

    @ControllerAction
    fun stopAllPlay() {
        stopAll()
    }

    @ControllerAction
    fun resumeAllPlay() {
        resumeAll()
    }

    private fun captureFirstFrame(channel: ChannelCompat?, winIndex: Int) {
        if(channel == null) return
        launch(Dispatchers.IO) {
            // getDir returns the app-private Cover directory and creates it if needed. The file is
            // named by channel id, so later snapshots for the same channel target the same path.
            val saveDir = context!!.getDir("Cover", Context.MODE_PRIVATE)

            val absolutePath = saveDir.absolutePath + File.separator + channel.channelId + ".jpg"
            playManager.takeSnapshot(winIndex, absolutePath, false)
        }
    }

}

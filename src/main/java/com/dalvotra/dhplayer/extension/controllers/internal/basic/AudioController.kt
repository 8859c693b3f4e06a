/*
 * Controls each window's audio output mode from a popup menu and keeps that mode consistent across
 * window switches, stream starts and talk sessions. The chosen mode for each window is stored in
 * audioModeTypeMap and applied by checkAudioStatus, and windows without an entry are treated as
 * mode 0. onStatusChanged sets the button's level and enabled state from the selected window and
 * reapplies the stored mode when that window's stream plays. startTalk and talkStop disable and
 * re-enable the button, and entries are dropped when their channels are removed.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import androidx.fragment.app.Fragment
import android.view.View
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import floating.PlayEvent
import popup.TypePopupImpl
import popup.TypeSelectListener
import linkage.ControllerAction
import player.WindowEventCallback

open class AudioController : BasePlaybackController() {
    private var baseUiProxy: IBaseUI? = null
    /**
     * Maps a window index to its mode. Mode 0 selects audio 1 and 0, mode 1 stops audio, mode 2
     * selects only 0, and mode 3 selects only 1.
     */
    protected var audioModeTypeMap = HashMap<Int, Int>()


    protected fun checkAudioStatus(winIndex: Int, type: Int) {
        // The value is stored before acting, so any other number is remembered but triggers no
        // playManager call.
        audioModeTypeMap[winIndex] = type
        when (type) {
            0 -> {
                playManager.selectAudio(winIndex, 1, true)
                playManager.selectAudio(winIndex, 0, true)
                playManager.playAudio(winIndex)
            }
            1 -> {
                playManager.stopAudio(winIndex)
            }
            2 -> {
                playManager.selectAudio(winIndex, 1, false)
                playManager.selectAudio(winIndex, 0, true)
                playManager.playAudio(winIndex)
            }
            3 -> {
                playManager.selectAudio(winIndex, 0, false)
                playManager.selectAudio(winIndex, 1, true)
                playManager.playAudio(winIndex)
            }
        }
    }

    protected fun getAudioStatus(winIndex: Int):Int{
        // A window with no stored mode reads as 0.
        return if (audioModeTypeMap[winIndex] != null) audioModeTypeMap[winIndex]!! else 0
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(context)
        playManager.addControlListener(object : WindowEventCallback(){
            override fun onSelectWinIndexChange(prevIndex: Int, winIndex: Int) {
                super.onSelectWinIndexChange(prevIndex, winIndex)
                // Window switching is only acted on while no window is talking.
                if (!playManager.isAnyTalking) {
                    // A muted window that becomes selected has its audio stopped and marked
                    // active. The previous window gets playAudio again if it is still playing and
                    // ready.
                    if (playManager.isMuted(winIndex)) {
                        playManager.stopAudio(winIndex)
                        playManager.setAudioActive(winIndex, true)
                    }
                    if (playManager.isPlaying(prevIndex) && playManager.isReady(prevIndex)) {
                        playManager.playAudio(prevIndex)
                    }
                }
            }
        })

    }

    override fun onChannelsRemoved(indexList: List<Int>) {
        super.onChannelsRemoved(indexList)
        // After removal, a later stream in that window index starts in mode 0 rather than the
        // removed channel's mode.
        for (index in indexList){
            audioModeTypeMap.remove(index)
        }
    }
    override fun onClick(view: View) {
        super.onClick(view)
        val winIndex = playManager.selectedWindowIndex
        // The menu opens only for a playing selected window. winIndex is captured here, so the
        // selection applies to the window that was selected when the menu opened.
        if (playManager.isPlaying(winIndex)) {
            if (isLandscape) {
                linkageService.hideHorizontalController()
            }
            val menu = TypePopupImpl<Int>()
            menu.setSelectedType(if (audioModeTypeMap.containsKey(winIndex)) audioModeTypeMap[winIndex]!! else 0).setOnTypeSelectListener(object :
                TypeSelectListener {

                override fun onTypeSelect(type: Int) {
                    checkAudioStatus(winIndex,type)
                    // level mirrors the chosen mode so the button redraws to match it.
                    level = type
                    notifyDataChanged()
                }
            }).show(fragment!!, this.isLandscape)
        }
    }


    override val controlId: String
        get() = "Audio"

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ic_controller_audio, 0, false)
    }

    override fun onStatusChanged(winIndex: Int, event: PlayEvent) {
        super.onStatusChanged(winIndex, event)
        val curIndex = playManager.selectedWindowIndex
        val playing = playManager.isPlaying(curIndex)
        // level always follows the selected window, whichever window raised the event.
        val type = getAudioStatus(curIndex)
        level = type
        // Enabled only for a window that is playing while no window is talking.
        isEnabled = playing && !playManager.isAnyTalking
        if (PlayEvent.STREAM_PLAYED == event) {
            // Another window that starts streaming only has its audio marked active; the current window gets
            // its stored type reapplied.
            if (winIndex != curIndex) {
                playManager.setAudioActive(winIndex, true)
            } else {
                checkAudioStatus(curIndex, if (audioModeTypeMap.containsKey(winIndex)) audioModeTypeMap[winIndex]!! else 0)
            }
        }
        notifyDataChanged()
    }

    /**
     * Every refresh from this controller goes through the base overload with the same argument.
     */
    protected fun notifyDataChanged() {
        notifyDataChanged(5)
    }

    @ControllerAction
    fun startTalk(winIndex: Int) {
        // The button is disabled only for a playing window, in line with the enabled rule in
        // onStatusChanged.
        if (playManager.isPlaying(winIndex)) {
            isEnabled = false
            notifyDataChanged()
        }
    }

    @ControllerAction
    fun talkStop(winIndex: Int) {
        // After a talk session, audio restarts unless the window's stored mode is 1 (stopped). A
        // window with no entry counts as the default and plays.
        if (playManager.isPlaying(winIndex)) {
            isEnabled = true
            val type = audioModeTypeMap[winIndex]
            if(type == null){
                playManager.playAudio(winIndex)
            }else if(type != 1){
                playManager.playAudio(winIndex)
            }
            notifyDataChanged()
        }
    }
}

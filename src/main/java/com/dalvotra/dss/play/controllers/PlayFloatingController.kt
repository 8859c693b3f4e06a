/*
 * Connects the player to a floating playback window through a PlayFloatingWindowHelper, which
 * onAttach creates and onDetach releases. Window events (resume, page change, maximize) and
 * stream-played status go to the helper with the affected window's channel and a computed player
 * height. Configuration or landscape changes re-apply the window bounds after a short delay. The
 * @ControllerAction methods bind the control view, relay string-coded messages, toggle playback
 * refresh and stop refreshing removed windows; their helper calls use safe calls or a null check,
 * so they are skipped before onAttach.
 */
package com.dalvotra.dss.play.controllers

import android.content.res.Configuration
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.business.entity.VictoryKey
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dss.play.floating.DSSPlayFloatingService
import com.dalvotra.ui.tree.nav.FragmentNavFactory
import floating.PlayEvent
import player.floating.PlayFloatingWindowHelper
import util.JsonUtil as JsonHelper
import linkage.ControllerAction
import player.WindowEventCallback
import playback.support.VictoryKeyEncoder

internal class PlayFloatingController: Controller() {

    private lateinit var baseUiImpl: BaseUiImpl

    private var floatingWindowHelper: PlayFloatingWindowHelper? = null

    /**
     * Held so that a view bound before onAttach is still handed to the helper when it is created;
     * bindFloatingControllerView sets it and the helper together.
     */
    private var controlView: View? = null

    init {
        link = true
    }

    override fun onAttach(fragment: Fragment)  {
        super.onAttach(fragment)
        baseUiImpl = BaseUiImpl(context)
        // The context is cast to FragmentActivity, so attaching under any other host throws. The
        // floating window is shown only if permitted, then the stored control view, which may
        // still be null, is handed over.
        floatingWindowHelper = PlayFloatingWindowHelper(context!! as FragmentActivity, DSSPlayFloatingService::class.java,
            playManager, deviceSupport).also {
            it.showFloatingIfPermitted()
        }.also {
            it.aidlView = controlView
        }
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onResumeWindow(windowIndex: Int, lastMode: Int, newMode: Int) {
                super.onResumeWindow(windowIndex, lastMode, newMode)
                val channelInfo = channelMap[windowIndex]
                floatingWindowHelper!!.stopRefreshPlayback(channelInfo)
            }

            override fun onPageChange(windowIndex: Int, startIndex: Int, totalPage: Int) {
                super.onPageChange(windowIndex, startIndex, totalPage)
                // Only a total page count of zero sets the pager click, and it uses the selected
                // window's channel rather than windowIndex.
                if (totalPage == 0) {
                    floatingWindowHelper!!.setPlayPagerClick(channelMap[playManager.selectedWindowIndex])
                }
            }

            override fun onMaxWindow(windowIndex: Int, startIndex: Int, totalPage: Int) {
                super.onMaxWindow(windowIndex, startIndex, totalPage)
                floatingWindowHelper!!.setPlayWindowClick(
                    windowIndex,
                    channelMap[windowIndex],
                    getPlayerHeight(),
                    fragment.requireView()
                )
            }
        })
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        super.onStatusChanged(windowIndex, status)
        if (PlayEvent.STREAM_PLAYED == status) {
            floatingWindowHelper?.refreshPlayLayout(
                windowIndex,
                channelMap[windowIndex],
                getPlayerHeight(),
                fragment!!.requireView()
            )
        }
    }

    /**
     * Landscape uses the full screen width and portrait uses three quarters of it, multiplying
     * before the integer division; for example, width 1080 gives 1080*3/4 = 810.
     */
    private fun getPlayerHeight(): Int {
        return if (isLandscape) baseUiImpl.screenWidth
        else (baseUiImpl.screenWidth * 3) / 4
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        postConfigureChanged(fragment?.view)
    }

    override fun onDetach() {
        super.onDetach()
        floatingWindowHelper?.release()
    }

    override fun onHorizontalAttach() {
        super.onHorizontalAttach()
        postConfigureChanged(fragment!!.requireView())
    }

    private fun postConfigureChanged(view: View?) {
        if (view != null) {
            // The runnable reads isLandscape and the height 200 ms after posting, when it runs,
            // not when it is posted; a null view skips the update.
            view.postDelayed({
                floatingWindowHelper?.setPlayWindowBounds(isLandscape, getPlayerHeight(), view)
            }, 200)
        }
    }

    @ControllerAction
    fun bindFloatingControllerView(controlView: View) {
        this.controlView = controlView
        floatingWindowHelper?.aidlView = controlView
    }

    @ControllerAction
    @Throws(RemoteException::class)
    fun handleMessage(code: String, params: Map<String, Any>) {
        // Unknown codes are ignored. Codes that need a Bundle under "data" return early when it or
        // a needed value is missing. The Boolean codes cast the value stored under the code
        // itself, so a missing or non-Boolean value makes that cast throw.
        when (code) {
            "DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY" -> {
                val data = params["data"] as? Bundle ?: return
                val key = data.getSerializable("VICTORY_KEY") as? VictoryKey?
                val deviceCode = data.getString("deviceCode")
                if (key != null && deviceCode != null) {
                    floatingWindowHelper?.setDeviceKeys(deviceCode, VictoryKeyEncoder.encodeKey(key.vkId, key.vkValue))
                }
            }
            "playback_on_start" -> {
                val value = params[code] as Boolean
                floatingWindowHelper?.startPlayFloating(value)
            }
            "playback_on_stop" -> {
                floatingWindowHelper?.stopRefreshPlayback()
            }
            "USER_ACTION_UPDATE_TOKEN" -> {
                val data = params["data"] as? Bundle ?: return
                val token = data.getString("token") ?: return
                // The selected window's camera is cast to ExpressPbCamera and given the token
                // before being serialized for changePlayParams, so the new params carry it; the
                // helper receives the token last.
                val camera = playManager.getCamera(playManager.selectedWindowIndex) ?: return
                (camera as ExpressPbCamera).expressPbCamera.setDpRestToken(token)
                playManager.changePlayParams(playManager.selectedWindowIndex, JsonHelper.gson().toJson(camera))
                floatingWindowHelper?.sendToken(token)
            }
            "floating_permission_result" -> {
                if (floatingWindowHelper != null && context != null) {
                    if (params[code] as Boolean) {
                        floatingWindowHelper!!.startFloating(context!!)
                    } else {
                        floatingWindowHelper!!.stopFloating(context!!)
                    }
                }
            }
        }
    }

    @ControllerAction
    fun playbackHideFloating(hidden: Boolean?) {
        floatingWindowHelper?.apply {
            if (hidden != null) {
                // With an explicit flag, playback refreshes as playable only when not hidden and
                // either the current window matches or splitNumber is 1.
                val canPlay = playManager.isWindowFull(playManager.selectedWindowIndex) || playManager.splitNumber == 1
                if (canPlay && !hidden) {
                    refreshPlayback(true)
                } else {
                    refreshPlayback(false)
                }
            } else if (!FragmentNavFactory.of(fragment!!.requireParentFragment(), "MULTIPLEPLAYBACK").isShown()) {
                refreshPlayback()
            }
        }
    }

    @ControllerAction
    fun removeChannels(indexList: List<Int>) {
        indexList.forEach { index ->
            floatingWindowHelper?.stopRefreshPlayback(index)
        }
    }
}

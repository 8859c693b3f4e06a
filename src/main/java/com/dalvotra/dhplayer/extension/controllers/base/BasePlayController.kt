/*
 * Base for play controllers that run coroutines on the main thread through MainScope and show a
 * progress dialog via baseUiProxy while cameras are looked up on Dispatchers.IO. onAttach must run
 * before playCompletely or playSingleCompletely, since both use baseUiProxy. The stop and remove
 * methods share one order: fisheye is closed if the stream is ready, then PTZ is closed, then the
 * stream is reported closed, and only then does playManager act. channelMap links window indexes
 * to channels; the play methods read it and removePlay deletes from it.
 */
package com.dalvotra.dhplayer.extension.controllers.base

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.camera.inner.Camera
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import status.PlayStatus
import z2.RecordSearchState

/**
 * 通用
 */
abstract class BasePlayController : Controller(), CoroutineScope by MainScope() {
    protected lateinit var baseUiProxy: IBaseUI

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // A new instance is made on each attach from the current context; reading baseUiProxy
        // before the first onAttach throws UninitializedPropertyAccessException.
        baseUiProxy = BaseUiImpl(context)
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        // Cancels the MainScope's running coroutines, which stops any pending camera lookup. The
        // scope itself stays active, so later launch calls on it still run.
        coroutineContext.cancelChildren()
    }

    protected fun resumeAll() {
        val fg = fragment
        if (fg != null) {
            val rootView = fg.view
            // Posting defers the refresh to the view's message queue; nothing happens when there
            // is no fragment or its view is null.
            rootView?.post { playManager.refreshAll() }
        }
    }

    /**
     * 全部关闭
     */
    protected fun stopAll() {
        val curIndex = playManager.selectedWindowIndex
        // Fisheye is closed only for a ready stream, while the PTZ close and the stream-closed
        // notice are sent for the selected window in every case.
        if (playManager.isStreamReady(curIndex)) {
            linkageService.closeFisheye(curIndex)
        }
        linkageService.closePtz(curIndex)
        linkageService.streamClosed(curIndex)
        playManager.stopAll()
    }

    protected fun stopPlay(winIndex: Int) {
        if (playManager.isStreamReady(winIndex)) {
            linkageService.closeFisheye(winIndex)
        }
        linkageService.closePtz(winIndex)
        linkageService.streamClosed(winIndex)
        playManager.stopWindow(winIndex)
    }

    protected fun stopPlayByUser(winIndex: Int) {
        stopPlay(winIndex)
    }

    private fun removeAll() {
        val curIndex = playManager.selectedWindowIndex
        // A full window has its display restored and PTZ turned off before all cameras are
        // removed; the selection then goes back to window 0.
        if (playManager.isWindowFull(curIndex)) {
            playManager.resumeWindowDisplay(curIndex)
            playManager.setPtzEnabled(curIndex, false)
        }
        playManager.removeAllCameras()
        playManager.selectWindow(0)
    }

    /**
     * 有多少通道就关联多少窗口
     */
    protected fun playCompletely() {
        // Runs before the coroutine starts, so windows are cleared even if the lookup later fails.
        removeAll()
        launch {
            baseUiProxy.showProgressDialog()
            val cameras = try {
                withContext(Dispatchers.IO) { deviceSupport.getCamerasForChannels(channelMap) }
            } finally {
                baseUiProxy.dismissProgressDialog()
            }
            playManager.addCameras(cameras)
            playManager.refreshAll()
            if (cameras.size == 1) {
                playManager.selectWindow(0)
            }
        }
    }

    /**
     * 仅播放单通道
     * @param winIndex 窗口
     * @param autoMaxWindow 自动最大化
     * @param callback 窗口绑定设备关联结束后回调
     * @param windowRecordInfo 录像信息
     */
    protected fun playSingleCompletely(
        winIndex: Int,
        windowRecordInfo: RecordSearchState? = null,
        autoMaxWindow: Boolean = true,
        callback: ((windowIndex: Int) -> Unit)? = null
    ) {
        // Returns at once, without showing a dialog, when winIndex has no channel.
        val channel = channelMap[winIndex] ?: return
        launch {
            baseUiProxy.showProgressDialog()
            // The inner catch turns any lookup exception into a null camera, including the
            // NoSuchElementException that first() throws on an empty result; the outer finally
            // closes the dialog.
            val camera: Camera? = try { withContext(Dispatchers.IO) {
                try {
                    if (windowRecordInfo != null) {
                        // With record info, the camera is found from that info; otherwise the
                        // channel is looked up on its own under key 0.
                        deviceSupport.findCamera(windowRecordInfo)
                    } else {
                        val cameras = deviceSupport.getCamerasForChannels(
                            mapOf(0 to channel)
                        )
                        cameras.first()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            } finally {
                baseUiProxy.dismissProgressDialog()
            }
            // The camera is bound even when null, and the window is then marked ePlayFailed.
            playManager.bindCamera(winIndex, camera)
            if (camera == null) {
                playManager.onPlayStateChanged(winIndex, PlayStatus.ePlayFailed)
                callback?.invoke(1)
            } else {
                val supportTalk = deviceSupport.isTalkSupported(context!!)
                // Decode mode is 1 when talk is supported and 0 otherwise; the callback receives
                // the result of playAsync.
                playManager.setDecodeMode(winIndex, if (supportTalk) 1 else 0)
                val result = playManager.playAsync(winIndex)
                callback?.invoke(result)
            }
            // Selects the window only when exactly one channel is mapped.
            if (autoMaxWindow && channelMap.size == 1) {
                playManager.selectWindow(winIndex)
            }
        }
    }

    protected fun removePlay(winIndex: Int) {
        if (playManager.isStreamReady(winIndex)) {
            linkageService.closeFisheye(winIndex)
        }
        linkageService.closePtz(winIndex)
        linkageService.streamClosed(winIndex)
        // The camera is removed only if the window had a channel, but
        // linkageService.removeChannels is told about winIndex either way.
        if (channelMap.containsKey(winIndex)) {
            channelMap.remove(winIndex)
            playManager.removeCamera(winIndex)
        }
        linkageService.removeChannels(listOf(winIndex))
    }

}

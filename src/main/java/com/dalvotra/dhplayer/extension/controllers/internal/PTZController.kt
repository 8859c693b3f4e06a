/*
 * Drives pan-tilt-zoom control for the selected playback window. A click toggles PTZ on or off
 * through playManager. Opening shows a PTZHorFragment in landscape or a PTZVerDialog in portrait,
 * and both use one listener that forwards button presses to cameraOperation. Step commands run one
 * at a time on a single-thread executor. Drag gestures reported by a WindowEventCallback are sent
 * as sit-position requests from a main-scope coroutine that switches to IO. onAttach must run
 * first to create the UI proxy and the executor, and onDetach cancels pending coroutines and shuts
 * the executor down.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.business.common.CommonModuleProxy
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.PTZHorFragment
import com.dalvotra.dhplayer.extension.ui.dialog.PTZVerDialog
import floating.PlayEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linkage.ControllerAction
import player.WindowEventCallback
import ptz.StepOperation
import util.DensityUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

internal class PTZController : Controller(), CoroutineScope {

    init {
        link = true
    }

    /**
     * Backs coroutineContext, so every launch in this class runs in this main scope; onDetach
     * cancels only its children, which leaves the scope usable after a later onAttach.
     */
    private val scope = MainScope()

    private lateinit var baseUiProxy: IBaseUI

    private var step = 4

    /**
     * Created on the first landscape open and reused by later opens; closePTZFunction removes it
     * from the screen but keeps the reference.
     */
    private var pTZHorFragment: PTZHorFragment? = null

    /**
     * Replaced by a new dialog on each portrait open.
     */
    private var ptzVerDialog: PTZVerDialog? = null

    /**
     * Start point of the current drag, set by onStartSitPosition and reset to zero once
     * onStopSitPosition has dispatched its request.
     */
    private var preSitPointX: Float = 0f
    private var preSitPointY: Float = 0f

    /**
     * Runs PTZ step commands one at a time, so press and release requests reach the camera in the
     * order they were made; onAttach recreates it if an earlier onDetach shut it down.
     */
    var ptzSingleExecutor: ExecutorService = Executors.newSingleThreadExecutor() // 单线程池

    override val controlId: String
        get() = "PTZ"

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ptz_n, R.drawable.dh_play_ic_controller_ptz)
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // baseUiProxy is lateinit, so every toast path below depends on onAttach having run.
        baseUiProxy = BaseUiImpl(context)
        if (ptzSingleExecutor.isShutdown) ptzSingleExecutor = Executors.newSingleThreadExecutor()
        step = deviceSupport.getWindowCount(context!!)
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onStartSitPosition(windowIndex: Int, x: Float, y: Float) {
                preSitPointX = x
                preSitPointY = y
            }

            override fun onStopSitPosition(windowIndex: Int, x: Float, y: Float) {
                // A release at exactly the start point counts as no drag and sends nothing.
                if (x == preSitPointX && y == preSitPointY) return
                // The start point is copied into locals because the fields are zeroed at the end
                // of this callback, which can happen before the launched coroutine reads them.
                val startX = preSitPointX
                val startY = preSitPointY
                launch(Dispatchers.Main) {
                    try {
                        val size = playManager.getWindowSize()
                        withContext(Dispatchers.IO) {
                            // Coordinates are truncated to whole pixels, e.g. a drag from
                            // 100.7,50.2 to 300.9,80.0 sends 100,50,300,80, together with both
                            // values of the window size pair.
                            cameraOperation.operateSitPosition(
                                channelMap[windowIndex]!!.channelId,
                                startX.toInt(),
                                startY.toInt(),
                                x.toInt(),
                                y.toInt(),
                                size.first,
                                size.second,
                                "1"
                            )
                        }
                    } catch (e: BusinessException) {
                        // Only error codes 16, 17 and 3501 produce a toast; any other
                        // BusinessException is dropped without feedback, and other exception types
                        // are not caught here.
                        when (e.errorCode) {
                            16 -> {
                                baseUiProxy.toast(R.string.dh_play_preview_ptz_is_nolimit)
                            }
                            17 -> {
                                baseUiProxy.toast(R.string.dh_play_preview_ptz_is_illegal)
                            }
                            3501 -> {
                                baseUiProxy.toast(R.string.dh_play_preview_ptz_is_locked)
                            }
                        }
                    }

                }
                preSitPointX = 0F
                preSitPointY = 0F
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        playManager.isStreamReady(playManager.getSelectedWindowIndex())
        // The current window's PTZ state decides whether this click closes or opens PTZ.
        if (playManager.isPtzEnabled(playManager.getSelectedWindowIndex())) {
            closePTZFunction(playManager.getSelectedWindowIndex())
        } else {
            openPTZFunction(playManager.getSelectedWindowIndex())
        }
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        super.onStatusChanged(windowIndex, status)
        // A failed stream closes PTZ for the window that reported it, while the enabled state
        // below is computed for the currently selected window.
        if (PlayEvent.PLAY_FAILED == status) {
            closePTZFunction(windowIndex)
        }
        val channelCompat = channelMap[playManager.getSelectedWindowIndex()]
        // Missing web auth info counts as no PTZ permission.
        val permission = CommonModuleProxy.getInstance().webAuthInfo?.ptzAuth ?: false
        // All four checks must pass; the null check comes first, so && skips isChannelActive when
        // the selected window has no channel.
        val enabled = channelCompat != null
                && permission
                && cameraOperation.isChannelActive(channelCompat.channelId)
                && playManager.isPlaying(playManager.getSelectedWindowIndex())
        isEnabled = enabled
        notifyDataChanged()
    }


    private fun openPTZFunction(windowIndex: Int) {
        // The UI opens only when setPtzEnabled returns 0. Any other result leaves everything
        // unchanged.
        if (playManager.setPtzEnabled(windowIndex, true) == 0) {
            if (!playManager.isWindowFull(windowIndex)) {
                playManager.setPtzEnabled(windowIndex, true)
                playManager.selectWindow(windowIndex)
            }
            // Freeze mode stays on until closePTZFunction turns it off.
            playManager.setFreezeMode(true)
            // One listener serves both the landscape fragment and the portrait dialog, so both UIs
            // act on whichever window is selected when a button fires.
            val dialogListener = object :
                PTZVerDialog.PtzDialogListener {
                override fun onPTZDialogRecord(view: View) {
                    linkageService.startRecord()
                }

                override fun onPTZDialogCapture(view: View) {
                    linkageService.snapshot()
                }

                override fun onPTZDialogSitPositionOp(isActive: Boolean) {
                    playManager.setSitPosition(playManager.getSelectedWindowIndex(), isActive)
                }

                override fun onPTZDialogDirectionMove(eventType: StepOperation?, pressed: Boolean) {
                    operatePtz(eventType!!, pressed)
                }

                // For zoom, focus and iris, type 1 means increase and any other value means
                // decrease, e.g. type 0 for zoom sends zoomReduce.
                override fun onPTZDialogZoomOp(type: Int, pressed: Boolean) {
                    operatePtz(if (type == 1) StepOperation.zoomAdd else StepOperation.zoomReduce, pressed)
                }

                override fun onPTZDialogFocusOp(type: Int, pressed: Boolean) {
                    operatePtz(if (type == 1) StepOperation.focusAdd else StepOperation.focusReduce, pressed)
                }

                override fun onPTZDialogIrisOp(type: Int, pressed: Boolean) {
                    operatePtz(if (type == 1) StepOperation.apertureAdd else StepOperation.apertureReduce, pressed)
                }

                override fun showPresetHorDialog() {
                    cameraOperation.bindFragment(fragment!!, channelMap[playManager.getSelectedWindowIndex()]!!.channelId)
                }

                override fun getPresetFragment(): Fragment {
                    return cameraOperation.createFragment(channelMap[playManager.getSelectedWindowIndex()]!!.channelId)
                }

                // Dismissing the dialog runs the full close path, so playManager's PTZ state
                // follows the visible UI.
                override fun onPTZDialogDismiss() {
                    closePTZFunction(playManager.getSelectedWindowIndex())
                }
            }
            // 横屏时以内嵌 Fragment 打开，竖屏时以对话框打开
            if (isLandscape) {
                if (pTZHorFragment == null) {
                    pTZHorFragment = PTZHorFragment(dialogListener)
                }
                // replace removes any fragment already in the container before adding this one.
                linkageService.openPtz(playManager.getSelectedWindowIndex())
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_ptz_hor_container, pTZHorFragment!!)
                    .commit()
            } else {
                val controllerContext = this@PTZController.context
                ptzVerDialog = PTZVerDialog().apply {
                    setDialogSize(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.getScreenHeight(controllerContext) + DensityUtils.getNavigationBarHeight(controllerContext) - DensityUtils.dp2px(controllerContext, 73) - DensityUtils.getScreenWidth(controllerContext) * 3 / 4
                    )
                    setCallback(dialogListener)
                    show(fragment!!.childFragmentManager, "PTZVerDialog")
                }
            }
        }
    }

    /**
     * Queues one step command; the selected window and its channel are looked up when the task
     * runs, not when it is queued.
     */
    private fun operatePtz(step: StepOperation, isStop: Boolean) {
        ptzSingleExecutor.submit {
            try {
                cameraOperation.operateStep(
                    step,
                    channelMap[playManager.getSelectedWindowIndex()]!!.channelId,
                    4,
                    isStop
                )
            } catch (e: BusinessException) {
                // The task runs on the executor thread, so the toast is posted through the
                // dialog's view with a 100 ms delay; with no portrait dialog or view, as in
                // landscape, the error shows no toast.
                ptzVerDialog?.view?.postDelayed({
                    when (e.errorCode) {
                        3501 -> {
                            baseUiProxy.toast(R.string.dh_play_preview_ptz_is_locked)
                        }
                        16 -> {
                            baseUiProxy.toast(R.string.dh_play_preview_ptz_is_nolimit)
                        }
                        17 -> {
                            baseUiProxy.toast(R.string.dh_play_preview_ptz_is_illegal)
                        }
                    }
                }, 100)
            }

        }
    }

    private fun closePTZFunction(windowIndex: Int) {
        // Closing also depends on setPtzEnabled returning 0, which mirrors openPTZFunction.
        if (playManager.setPtzEnabled(windowIndex, false) == 0) {
            // For a reconnecting window, PTZ is turned off again and the window's display is
            // resumed.
            if (playManager.isReconnecting(windowIndex)) {
                playManager.setPtzEnabled(windowIndex, false)
                playManager.resumeWindowDisplay(windowIndex)
            }
            playManager.setFreezeMode(false)
            // Sit-position mode is turned off only while the selected window still reports PTZ
            // enabled.
            if (playManager.isPtzEnabled(playManager.getSelectedWindowIndex())) {
                playManager.setSitPosition(playManager.getSelectedWindowIndex(), false)
            }
            if (isLandscape) {
                // The isAdded checks remove the fragment or dialog only while it is attached, so a
                // repeated close, or a close before any open, leaves the UI untouched.
                if (pTZHorFragment != null && pTZHorFragment!!.isAdded) {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .remove(pTZHorFragment!!)
                        .commit()
                }
            } else {
                if (ptzVerDialog != null && ptzVerDialog!!.isAdded) {
                    ptzVerDialog?.dismiss()
                }
            }
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // When the orientation flips while PTZ is on, the UI of the other orientation is torn down
        // and openPTZFunction rebuilds it in the form that matches isLandscape.
        if (isLandscape) {
            if (playManager.isPtzEnabled(playManager.getSelectedWindowIndex()) && ptzVerDialog != null && ptzVerDialog!!.isAdded) {
                ptzVerDialog?.dismiss()
                // Reopening calls setPtzEnabled again, so the new UI appears only if that call
                // returns 0.
                openPTZFunction(playManager.getSelectedWindowIndex())
            }
        } else {
            if (playManager.isPtzEnabled(playManager.getSelectedWindowIndex()) && pTZHorFragment != null && pTZHorFragment!!.isAdded) {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .remove(pTZHorFragment!!)
                    .commit()
                openPTZFunction(playManager.getSelectedWindowIndex())
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels in-flight sit-position requests, and only the children, so the scope stays
        // active for a later attach.
        coroutineContext.cancelChildren()
        // shutdown lets step commands already queued finish but takes no new ones until onAttach
        // creates a fresh executor.
        ptzSingleExecutor.shutdown()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }

    @ControllerAction
    fun closePtz(windowIndex: Int) {
        closePTZFunction(windowIndex)
    }
}

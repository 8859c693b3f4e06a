/*
 * An abstract base for player fragments that inflate a view binding, share an activity-scoped
 * DHPlayViewModel and follow device rotation. onAttach gets the view model, registers with its
 * controllerManager, links to the componentHolder when shouldRegister is true, and builds an
 * orientation listener. onResume then enables or disables that listener from the system
 * auto-rotate setting, and onDestroy disables it. initListener turns the view model's attach
 * states into onWindowAttached calls, and sendPlayWindowChanged broadcasts the current channel
 * when autoPlay is on.
 */
package com.dalvotra.dhplayer.extension.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.dalvotra.base.BaseFragment
import com.dalvotra.base.brocast.MessageEvent
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dhplayer.extension.controllers.ControllerManager
import com.dalvotra.dhplayer.extension.controllers.OnControllerDataChangedListener
import com.dalvotra.dhplayer.extension.service.ILinkageService
import linkage.LinkageManager
import floating.DHPlayViewModel
import floating.PlayerConfig
import floating.ViewState

abstract class BasePlayFragment<T : ViewBinding> : BaseFragment(), OnControllerDataChangedListener {
    protected lateinit var binding: T
    protected lateinit var viewModel: DHPlayViewModel
    /**
     * Read only in onAttach, so a subclass must set it before the fragment attaches for link(this)
     * to run.
     */
    protected var shouldRegister = false
    private var orientationListener: OrientationEventListener? = null

    /**
     * Read with !! when the instance is built, so ControllerManager.sPlayConfig must be set before
     * any subclass is constructed or construction throws.
     */
    protected val playConfig: PlayerConfig = ControllerManager.sPlayConfig!!
    private val messageEvent by lazyFast { MessageEvent() }

    protected val controllerRegistry: LinkageManager
        get() = viewModel.componentHolder
    protected val linkageService: ILinkageService
        get() = viewModel.linkageService

    /**
     * Maps the sensor angle in degrees to an orientation using windows of about ±9 degrees around
     * 0, 90, 180 and 270. Other angles keep the current orientation: 45 does nothing, 95 requests
     * reverse landscape and 355 requests portrait. The unknown reading of -1 matches no branch.
     */
    private fun updateOrientation(orientation: Int) {
        when {
            orientation in 0..9 || orientation > 350 -> {
                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }

            orientation in 81..99 -> {
                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            }

            orientation in 171..189 -> {
                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
            }

            orientation in 261..279 -> {
                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }

    private fun applyOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    /**
     * A missing auto-rotate setting counts as off here (default 0). The listener is enabled only
     * when rotation is on and the sensor is usable. Before onAttach the listener is null and
     * nothing happens.
     */
    private fun updateOrientationListener() {
        val autoRotationEnabled = Settings.System.getInt(
            activity?.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        )

        orientationListener?.let {
            if (autoRotationEnabled == 1 && it.canDetectOrientation()) {
                it.enable()
            } else {
                it.disable()
            }
        }
    }

    private fun handleAttachState(state: ViewState) {
        // All other states are ignored.
        if (ViewState.VERTICAL_ATTACHED == state || ViewState.HORIZONTAL_ATTACHED == state) {
            val vertical = ViewState.VERTICAL_ATTACHED == state
            onWindowAttached(vertical)
        }
    }

    /**
     * The payload is a Pair of channel id and name, or null when no channel is selected. The
     * single lazily created MessageEvent is reused, so each call overwrites the previous value
     * before sending.
     */
    protected fun sendPlayWindowChanged() {
        if (playConfig.autoPlay) {
            val channel = viewModel.currentChannel
            if (channel != null) {
                messageEvent.putObject("play_window_changed", Pair(channel.channelId, channel.channelName))
            } else {
                messageEvent.putObject("play_window_changed", null)
            }
            sendMessage(messageEvent)
        }
    }

    @CallSuper
    override fun initListener() {
        viewModel.state.observe(this) {
            handleAttachState(it)
        }
    }

    override fun initData() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so sibling fragments share one instance. It must be assigned
        // before controllerRegistry, linkageService or initListener use it.
        viewModel = DHPlayViewModel.get(requireActivity())
        //注册控制器控制管理器，帮助管理控制器
        viewModel.controllerManager.registerControllerMessage(this)
        //注册到联动管理器，方便触发联动
        if (shouldRegister) {
            controllerRegistry.link(this)
        }
        // Only created here. onResume decides whether it is enabled.
        orientationListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Callbacks can still arrive after detach. This guard protects the activity!!
                // below.
                if (!isAdded) {
                    return
                }
                // Read again on every callback with default 1. Turning auto-rotate off stops
                // orientation changes even while the listener is still enabled.
                val autoRotationEnabled = Settings.System.getInt(
                    activity!!.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 1
                )
                if (autoRotationEnabled == 0) {
                    // 系统设置关闭了重力感应自动旋转
                    return
                }
                updateOrientation(orientation)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        updateOrientationListener()
    }

    /**
     * binding is lateinit and assigned only here, so subclasses may touch it only after initView.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onReady() {}

    open fun onWindowAttached(vertical: Boolean) {}
}

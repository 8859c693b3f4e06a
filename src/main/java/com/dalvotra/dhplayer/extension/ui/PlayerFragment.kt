/*
 * Hosts a multi-window video player whose PlayWindow comes from the layout, and drives it through
 * a PlayerFacade owned by the fragment. onAttach reads the window count and onInflate or onCreate
 * read the play mode; onViewCreated then uses these values to set up the player. onViewCreated
 * also registers window, frame, talk and operation callbacks. Those callbacks turn player events
 * into PlayEvent values, sent through the view model's controller manager, and into linkageService
 * calls. Pause and resume stop and resume all play through linkageService, and onDestroy stops
 * every stream before releasing the player.
 */
package com.dalvotra.dhplayer.extension.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.PlayerBinding
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow
import com.dalvotra.dhplayer.extension.ui.base.BasePlayFragment
import z2.SpanConfig
import floating.PlayerConfig as PlayConfig
import floating.PlayEvent
import floating.PlayEvent.FIRST_FRAME
import floating.PlayEvent.NET_ERROR
import floating.PlayEvent.NONE
import floating.PlayEvent.PLAY_FAILED
import floating.PlayEvent.PLAY_NO_PERMISSION
import floating.PlayEvent.PLAY_TIMEOUT
import floating.PlayEvent.SELECT
import floating.PlayEvent.STREAM_PLAYED
import floating.PlayEvent.STREAM_START_REQUEST
import floating.PlayEvent.TALK_FAILED
import floating.PlayEvent.TALK_SUCCESS
import floating.PlayEvent.WINDOW_CHANGE
import floating.ViewState.INITIALIZED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import player.OperationListener
import player.PlayerCallback
import player.PlayerFacade
import player.StreamDataCallback
import player.WindowEventCallback
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IDeleteViewListener
import status.PlayStatus
import status.PlayStatus.eNetworkaAbort
import status.PlayStatus.ePlayFailed
import status.PlayStatus.ePlayFirstFrame
import status.PlayStatus.ePlayNoPermission
import status.PlayStatus.eStatusTimeOut
import status.PlayStatus.eStreamPlayed
import status.PlayStatus.eStreamStartRequest
import status.TalkResult
import status.TalkResult.eSampleAudioFailed
import status.TalkResult.eTalkFailed
import status.TalkResult.eTalkSuccess

class PlayerFragment : BasePlayFragment<PlayerBinding>() {

    /**
     * Last orientation applied to the window. onConfigurationChanged compares against it to skip
     * redundant resizes, and onWindowSelected reads it.
     */
    private var landscape = false

    /**
     * spanCount is overwritten in onAttach from the intent; spacing is used as SpanConfig supplies
     * it.
     */
    private val spanConfig = SpanConfig()

    private val player = PlayerFacade()

    private val defaultMode = PlayConfig.PlayMode.LIVE_VIEW

    /**
     * Starts as LIVE_VIEW and is replaced by onInflate or onCreate when they find a matching
     * ordinal. It is read in onViewCreated and on every control click.
     */
    private var playMode = defaultMode

    /**
     * Width is always the full screen width. For example, a 1080-pixel-wide portrait screen gives
     * 1080 * 3 / 4 = 810, with integer division dropping any fraction. Requires playWindow to be
     * assigned already.
     */
    private fun resizeWindow(landscape: Boolean) {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // Portrait keeps a 4:3 aspect ratio.
        val height = if (landscape) metrics.heightPixels else width * 3 / 4
        val layoutParams = playWindow.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        playWindow.layoutParams = layoutParams
        // The layout params and forceLayout receive the same explicit size, so the PlayWindow
        // learns its new dimensions immediately.
        playWindow.forceLayout(width, height)
    }

    /**
     * Picks the constant whose ordinal equals code. If nothing matches, such as -1 or a value past
     * the last constant, playMode keeps its current value.
     */
    private fun setPlayMode(code: Int): Unit =
        PlayConfig.PlayMode.values().forEach {
            if (code == it.ordinal) {
                playMode = it
            }
        }

    /**
     * Every status update from this fragment goes through this single path to the controller
     * manager.
     */
    private fun sendStatus(index: Int, playEvent: PlayEvent) =
        viewModel.controllerManager.notifyStatusChanged(index, playEvent)

    /**
     * Runs when the player removes a window. Fisheye is closed only if that window's stream is
     * ready, while PTZ, the stream and the channel list are always torn down. Sending NONE last
     * tells controllers the window is now empty.
     */
    private fun closeChannel(index: Int) {
        if (player.isStreamReady(index)) {
            linkageService.closeFisheye(index)
        }
        with(linkageService) {
            closePtz(index)
            streamClosed(index)
            removeChannels(listOf(index))
        }
        viewModel.releaseChannel(index)
        sendStatus(index, NONE)
    }

    companion object {}

    /**
     * spanCount defaults to 16 when the extra is absent. If there is no activity or no extras,
     * SpanConfig keeps its own value. This must happen before onViewCreated passes spanCount to
     * initPlayWindow.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        spanConfig.apply {
            activity?.intent?.extras?.apply {
                spanCount = getInt("key_play_window_count", 16)
            }
        }
    }

    /**
     * The window is resized only on a real orientation flip, but the controller manager is
     * notified of every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape != isLandscape) {
            landscape = isLandscape
            resizeWindow(isLandscape)
        }
        viewModel.controllerManager.notifyConfigurationChanged(newConfig)
    }

    /**
     * A missing saved key yields -1, which matches no ordinal, so playMode stays as it was.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            setPlayMode(getInt("playMode", -1))
        }
    }

    /**
     * Streams are stopped before the player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(player) {
            stopAll()
            release()
        }
    }

    /**
     * Reads the playMode integer attribute from the app namespace. A layout without the attribute
     * gets LIVE_VIEW.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        setPlayMode(
            attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto",
                "playMode",
                PlayConfig.PlayMode.LIVE_VIEW.ordinal
            )
        )
    }

    override fun onPause() {
        super.onPause()
        linkageService.stopAllPlay()
    }

    override fun onResume() {
        super.onResume()
        linkageService.resumeAllPlay()
    }

    /**
     * Each callback below that touches the view model runs on Dispatchers.Main via lifecycleScope,
     * so its work is skipped once the lifecycle is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initPlayWindow and before the posted resize, both of which use
        // playWindow.
        playWindow = binding.playWindow
        playWindow.setToolbarHeight(0)

        with(player) {
            initPlayWindow(activity, spanConfig.spanCount, spanConfig.spacing, playWindow)
            setSwapInMoving(true)
            setStartTimeout(20)
            setRetainEmpty(true)
            // Fit-XY is enabled only when the data source cannot do playback.
            setFitXY(!(playConfig.dataSource.supportsPlayback(requireContext())))
            setScaleModes(true, true)

            // Removing a window from the PlayWindow tears down its channel.
            setDeleteViewListener(object : IDeleteViewListener {
                override fun onRemoveWindow(index: Int) {
                    closeChannel(index)
                }
            })

            addControlListener(object : WindowEventCallback() {
                override fun onControlClick(windowIndex: Int, type: ControlType) {
                    super.onControlClick(windowIndex, type)
                    viewModel.controllerRegistrar
                        .applyControl(windowIndex, type, playMode, this@PlayerFragment)
                }

                override fun onEZoomBegin(index: Int) {
                    super.onEZoomBegin(index)
                }

                override fun onEZoomEnd(index: Int) {
                    super.onEZoomEnd(index)
                }

                override fun onEZooming(index: Int, factor: Float) {
                    super.onEZooming(index, factor)
                    // Passes 1 only when the factor is exactly 1f and 0 for any other factor, so
                    // 1.5f gives 0.
                    player.renderPrivateData(index, if (factor == 1f) 1 else 0)
                }

                override fun onHelpClick() {
                    super.onHelpClick()
                    PlayHelpActivity.start(requireContext())
                }

                // The e-zoom move and the SELECT status happen only when index is 0, with SELECT
                // sent to the window numbered pageCount. WINDOW_CHANGE for window 0 is sent on
                // every page change.
                override fun onPageChange(pageCount: Int, pageIndex: Int, index: Int) {
                    super.onPageChange(pageCount, pageIndex, index)
                    if (index == 0) {
                        // With a single window, e-zoom moves from pageIndex to pageCount.
                        if (player.pageCellCount == 1) {
                            player.setEZoomEnabled(pageIndex, false)
                            player.setEZoomEnabled(pageCount, true)
                        }
                        sendPlayWindowChanged()
                        sendStatus(pageCount, SELECT)
                    }
                    sendStatus(0, WINDOW_CHANGE)
                }

                // Any split change is reported as WINDOW_CHANGE on window 0, whatever the row and
                // column counts.
                override fun onSplitNumber(
                    index: Int,
                    rows: Int,
                    columns: Int,
                    splitCount: Int
                ) {
                    super.onSplitNumber(index, rows, columns, splitCount)
                    sendStatus(0, WINDOW_CHANGE)
                }

                // Selection in either orientation sends the window-changed notice and SELECT for
                // the chosen window.
                override fun onWindowSelected(windowIndex: Int) {
                    super.onWindowSelected(windowIndex)
                    if (landscape) {
                        // In landscape the horizontal controller toggles only when PTZ is off
                        // for the current window.
                        if (!player.isPtzEnabled(player.selectedWindowIndex)) {
                            linkageService.toggleHorizontalControllerVisible()
                        }
                    }
                    sendPlayWindowChanged()
                    sendStatus(windowIndex, SELECT)
                }
            })

            addFrameListener(object : PlayerCallback() {
                override fun onPlayeStatusCallback(
                    index: Int,
                    status: PlayStatus?,
                    msg: Int
                ) {
                    super.onPlayeStatusCallback(index, status, msg)
                    Logger2.debug("PlayerFragment", "onPlayeStatusCallback: $index -> $status")
                    if (status == eStreamPlayed) {
                        // E-zoom is enabled on the main thread once the stream is played.
                        lifecycleScope.launch(Dispatchers.Main) {
                            player.setEZoomEnabled(index, true)
                        }
                    }
                    // The mapping ignores msg. Unlisted statuses, and a null status, map to null
                    // and dispatch nothing.
                    val dispatchStatus = when (status) {
                        eStreamStartRequest -> STREAM_START_REQUEST
                        eStreamPlayed -> STREAM_PLAYED
                        ePlayFirstFrame -> FIRST_FRAME
                        eNetworkaAbort -> NET_ERROR
                        ePlayFailed -> {
                            // This stop runs on whatever thread delivered the callback, before the
                            // main-thread dispatch.
                            player.stopWindow(index)
                            PLAY_FAILED
                        }
                        eStatusTimeOut -> PLAY_TIMEOUT
                        ePlayNoPermission -> PLAY_NO_PERMISSION
                        else -> null
                    }
                    dispatchStatus?.let {
                        lifecycleScope.launch(Dispatchers.Main) {
                            sendStatus(index, dispatchStatus)
                        }
                    }
                }
            })

            // eTalkSuccess sends TALK_SUCCESS, and eTalkFailed or eSampleAudioFailed sends
            // TALK_FAILED. Other results, including null, send nothing.
            setTalkResultListener(object : StreamDataCallback() {
                override fun onTalkResult(
                    index: Int,
                    result: TalkResult?,
                    title: String?,
                    value: Int
                ) {
                    super.onTalkResult(index, result, title, value)
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (result == eTalkSuccess) {
                            sendStatus(index, TALK_SUCCESS)
                        } else if (result == eTalkFailed || result == eSampleAudioFailed) {
                            sendStatus(index, TALK_FAILED)
                        }
                    }
                }
            })
            // A stopped talk or recording is forwarded so that linkageService can update its state
            // and views.
            setEventListener(object : OperationListener {
                override fun onTalkStopped(index: Int) {
                    linkageService.talkStop(index)
                }

                override fun onRecordStopped(index: Int) {
                    linkageService.hideRecordView(index)
                }
            })
        }
        // Posted so the first resize runs after the view is queued, in the current orientation
        // recorded in landscape.
        landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        view.post { resizeWindow(landscape) }
        // initialize receives the same player and spanConfig configured above. Only PLAYBACK mode
        // binds the floating controller view, and it does so each time the observed state becomes
        // INITIALIZED while the view lifecycle is active.
        with(viewModel) {
            initialize(playMode, player, spanConfig)
            if (PlayConfig.PlayMode.PLAYBACK == playMode) {
                state.observe(viewLifecycleOwner) { viewState ->
                    if (INITIALIZED == viewState) {
                        linkageService.bindFloatingControllerView(binding.ivShowFloating)
                    }
                }
            }
        }
    }

    /**
     * The container argument is ignored. The binding is inflated without a parent and not
     * attached.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PlayerBinding = PlayerBinding.inflate(inflater, null, false)

    /**
     * Set in onViewCreated; resizeWindow throws UninitializedPropertyAccessException if it runs
     * before that assignment.
     */
    private lateinit var playWindow: PlayWindow

}

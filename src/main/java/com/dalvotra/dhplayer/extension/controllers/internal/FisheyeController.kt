/*
 * Runs the fisheye toggle for the selected play window and feeds its touch and zoom gestures to a
 * FishEyeWindowManager that does the view math. onAttach must run first: it creates the manager,
 * links it to playManager, and registers a frame listener for resolution changes and a window
 * callback for gestures. onClick opens or closes the mode. Opening forces fit-XY if needed, builds
 * the VR custom view, enables the mode and tells linkageService; closing restores fit-XY and goes
 * through linkageService. setFishEyeMode does the player-side work: enabling goes through
 * onVROpenEnable, which turns freeze mode on, and disabling ends in configFisheyeDisabled, which
 * turns it off.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.widget.FishEyeVRCustomView
import fisheye.FishEyeCalibrateMode
import fisheye.FishEyeMountMode
import floating.PlayEvent
import linkage.ControllerAction
import player.FishEyeWindowManager
import player.PlayerCallback
import player.WindowEventCallback
import util.DensityUtils

class FisheyeController : Controller(), FishEyeVRCustomView.OnVROpenListener {

    private var vrCustomView: FishEyeVRCustomView? = null
    /**
     * Assigned only in onAttach, so any action, click or configuration change that reaches it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fishEyeComputeHelper: FishEyeWindowManager

    /**
     * Screen offset of the play window, read only on a click event; the move-begin, moving and
     * move-end handlers reuse the last stored values without reading them again.
     */
    private var playWindowX: Int = 0
    private var playWindowY: Int = 0

    /**
     * True only when onClick itself turned fit-XY on, so the closing click switches fit-XY off
     * again only in that case and leaves a user's own fit-XY setting alone.
     */
    private var fitXYNeedResume: Boolean = false

    init {
        link = true
    }

    override val controlId: String get() {
        return "Fisheye"
    }

    override fun icon(): Icon {
        return Icon(
            R.drawable.dh_play_preview_fisheye_selector_ver,
            R.drawable.dh_play_ic_controller_fisheye
        )
    }

    /**
     * Leaves fisheye mode when the selected window's stream is ready; otherwise it does nothing,
     * and selectChannels behaves the same.
     */
    @ControllerAction
    fun addChannel() {
        if (playManager.isStreamReady(playManager.selectedWindowIndex)) {
            setFishEyeMode(false)
        }
    }

    @ControllerAction
    fun selectChannels() {
        if (playManager.isStreamReady(playManager.selectedWindowIndex)) {
            setFishEyeMode(false)
        }
    }

    /**
     * Acts on the selected window, because setFishEyeMode reads playManager.selectedWindowIndex
     * itself.
     */
    @ControllerAction
    fun closeFisheye(index: Int) {
        setFishEyeMode(false)
    }

    private var baseUiProxy: IBaseUI? = null

    /**
     * Holds the exact instance that was added, so onDetach can remove that same listener.
     */
    private var frameListener: PlayerCallback? = null

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(this.context)
        fishEyeComputeHelper = FishEyeWindowManager()

        fishEyeComputeHelper.setPlayer(playManager)

        val listener = object : PlayerCallback() {
            override fun onResolutionChanged(windowIndex: Int, videoW: Int, videoH: Int) {
                super.onResolutionChanged(windowIndex, videoW, videoH)
                // The new video size goes to the manager with height passed before width.
                fishEyeComputeHelper.setCalibrateSize(videoH, videoW)
            }
        }
        frameListener = listener
        playManager.addFrameListener(listener)

        playManager.addControlListener(object : WindowEventCallback() {

            override fun onFishEyeWindowUserClick(windowIndex: Int, x: Float, y: Float) {
                super.onFishEyeWindowUserClick(windowIndex, x, y)

                // Touch coordinates are made relative to the play window's position
                val wndCoord = IntArray(2)
                // Example: window at (0, 200) and touch at (150.7, 380.2) give px = 150 and py =
                // 180, because toInt truncates toward zero.
                playManager.getLocationOnScreen(wndCoord)
                playWindowX = wndCoord[0]
                playWindowY = wndCoord[1]

                val px = (x - playWindowX).toInt()
                val py = (y - playWindowY).toInt()
                fishEyeComputeHelper.onTouchStart(px, py)
            }

            override fun onFishEyeWindowUserMoveBegin(windowIndex: Int, x: Float, y: Float) {
                super.onFishEyeWindowUserMoveBegin(windowIndex, x, y)
                val px = (x - playWindowX).toInt()
                val py = (y - playWindowY).toInt()
                fishEyeComputeHelper.onTouchDown(px, py)
            }

            override fun onFishEyeWindowUserMoveEnd(windowIndex: Int, x: Float, y: Float) {
                super.onFishEyeWindowUserMoveEnd(windowIndex, x, y)
                val px = (x - playWindowX).toInt()
                val py = (y - playWindowY).toInt()
                fishEyeComputeHelper.onTouchUp(px, py)
            }

            override fun onFishEyeWindowUserMoving(windowIndex: Int, x: Float, y: Float) {
                super.onFishEyeWindowUserMoving(windowIndex, x, y)
                val px = (x - playWindowX).toInt()
                val py = (y - playWindowY).toInt()
                fishEyeComputeHelper.onTouchMove(px, py)
            }

            override fun onFishEyeZoomBegin(windowIndex: Int) {
                super.onFishEyeZoomBegin(windowIndex)
            }

            override fun onFishEyeZoomEnd(windowIndex: Int) {
                super.onFishEyeZoomEnd(windowIndex)
            }

            // Only the zoom scale is forwarded; the begin and end handlers just call super.
            override fun onFishEyeZooming(windowIndex: Int, scale: Float) {
                super.onFishEyeZooming(windowIndex, scale)
                fishEyeComputeHelper.onZoom(scale)
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        frameListener?.let { playManager.removeFrameListener(it) }
        frameListener = null
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        super.onStatusChanged(windowIndex, status)
        // Enabled only when both checks pass. Selected additionally needs fisheye on for the
        // selected window.
        isEnabled =
            playManager.isPlaying(playManager.selectedWindowIndex) && checkFishEyeEnable()

        isSelected = isEnabled && playManager.isFishEyeEnabled(playManager.selectedWindowIndex)

        // A playback failure while the selected window's stream is ready turns fisheye mode off
        // before listeners are notified.
        if (PlayEvent.PLAY_FAILED == status && playManager.isStreamReady(playManager.selectedWindowIndex)) {
            setFishEyeMode(false)
        }
        notifyDataChanged()
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)

        // In portrait the width comes from the height: 1920 × 3 / 4 = 1440 in integer division.
        // The same rule is used in setFishEyeMode.
        var viewWidth = DensityUtils.getWindowWidth(context)
        val viewHeight = DensityUtils.getWindowHeight(context)
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            viewWidth = viewHeight * 3 / 4
        }
        if (playManager.isStreamReady(playManager.selectedWindowIndex)) {
            // Passes true as the third argument here, while setFishEyeMode passes false.
            fishEyeComputeHelper.setViewSize(viewWidth, viewHeight, true)
        }
    }

    private fun checkFishEyeEnable(): Boolean {
        // The !! throws if the selected window has no channelMap entry; onStatusChanged only calls
        // this after isPlaying is true, because && short-circuits.
        val channel = channelMap[playManager.selectedWindowIndex]!!
        return (deviceSupport.isChannelOnDevice(channel.deviceId, channel.channelId)
                && playManager.isFishEyeStream(playManager.selectedWindowIndex))
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val index = playManager.selectedWindowIndex
        if (playManager.isStreamReady(index)) {
            // Fit-XY is turned off again before linkageService closes the view, and only if
            // opening had forced it on.
            if (this.fitXYNeedResume) {
                playManager.setFitXY(false)
                this.fitXYNeedResume = false
            }
            linkageService.closeFisheye(index)
        } else {
            if (!playManager.isFitXYEnabled) {
                playManager.setFitXY(true)
                this.fitXYNeedResume = true
            }

            // A new view is built on every opening click, and context!! throws if the controller
            // has no context. The callback wiring means the view's VR choice is sent back to
            // onVROpenEnable.
            vrCustomView = FishEyeVRCustomView(context!!)
            vrCustomView?.callback = this

            // The local player setup runs before linkageService.openFisheye is told.
            setFishEyeMode(true)
            linkageService.openFisheye(index)
        }
    }

    /**
     * setFishEyeMode calls this with true, so an opening always starts in the VR layout; the
     * view's callback can later switch to the 1+3 layout.
     */
    override fun onVROpenEnable(enable: Boolean) {
        // Freeze mode is set before mode setup, so it is already on during
        // configuration.
        playManager.setFreezeMode(true)
        if (enable) {
            configFisheyeModeVR()
        } else {
            configFisheyeMode1_3p()
        }
    }

    private fun setFishEyeMode(enable: Boolean) {
        val index = playManager.selectedWindowIndex
        if (enable) {
            playManager.renderPrivateData(index, 0)
            // 确保窗口是开着的
            if (!playManager.isWindowFull(index)) {
                playManager.setPtzEnabled(index, true)
                // 选中
                playManager.selectWindow(index)
            }
            // toggleFishEye is called only on the enable path; disabling uses refreshWindow and
            // configFisheyeDisabled instead.
            playManager.toggleFishEye(index)

            // Layout and freeze mode are set before the view size and the custom view are applied.
            onVROpenEnable(true)

            var viewWidth = DensityUtils.getWindowWidth(context)
            val viewHeight = DensityUtils.getWindowHeight(context)
            if (!isLandscape) {
                viewWidth = viewHeight * 3 / 4
            }


            fishEyeComputeHelper.setViewSize(viewWidth, viewHeight, false)

            playManager.addCustomView(
                0,
                index,
                vrCustomView,
                KEY_CUSTOM_VIEW_FISH_VR
            )
        } else {
            playManager.renderPrivateData(index, 1)
            // 帧复位 重置大小切换
            playManager.refreshWindow(index)
            // Clears freeze mode and resets the manager, undoing what onVROpenEnable set.
            configFisheyeDisabled()
            // Must use the same key that addCustomView used when enabling.
            playManager.hideCustomView(0, index, KEY_CUSTOM_VIEW_FISH_VR)
        }

        // Forces the selected state directly, whereas onStatusChanged later works it out again
        // from playManager state.
        isSelected = enable
        notifyDataChanged()
    }

    /**
     * Uses the ceiling mount with the phone calibrate mode. The same pair goes to both the player
     * and the manager so they agree, and resetLater follows the mode change.
     */
    private fun configFisheyeModeVR() {
        // 设置鱼眼气泡图
        vrCustomView?.setSelect(true)
        // 吊装
        val index = playManager.selectedWindowIndex
        playManager.setFishEyeOptInfo(
            index,
            FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_CEIL),
            FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PHONE)
        )
        fishEyeComputeHelper.setMode(
            FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_CEIL),
            FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PHONE)
        )
        fishEyeComputeHelper.resetLater()
    }

    /**
     * Same mount as the VR layout but with the original-plus-three-region calibrate mode; unlike
     * the VR path, it leaves the custom view's selection untouched.
     */
    private fun configFisheyeMode1_3p() {
        val index = playManager.selectedWindowIndex
        playManager.setFishEyeOptInfo(
            index,
            FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_CEIL),
            FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)
        )
        fishEyeComputeHelper.setMode(
            FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_CEIL),
            FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)
        )
        fishEyeComputeHelper.resetLater()
    }

    private fun configFisheyeDisabled() {
        val index = playManager.selectedWindowIndex

        // reset() acts at once here, while both enable layouts use resetLater().
        fishEyeComputeHelper.reset()
        val reconnecting = playManager.isReconnecting(index)
        // Only a reconnecting window has PTZ turned off and its display resumed.
        if (reconnecting) {
            playManager.setPtzEnabled(index, false)
            playManager.resumeWindowDisplay(index)
        }
        // 将标志设为false
        playManager.setFreezeMode(false)
    }

    /**
     * Forwards to the base overload with the fixed argument 14.
     */
    private fun notifyDataChanged() {
        notifyDataChanged(14)
    }

    companion object {
        /**
         * Shared by addCustomView and hideCustomView, so the view that was added is the one
         * hidden.
         */
        private const val KEY_CUSTOM_VIEW_FISH_VR = "KEY_CUSTOM_VIEW_FISH_VR"
    }

}

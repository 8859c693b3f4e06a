/*
 * Binds a floating-playback service over AIDL for a FragmentActivity and forwards channel
 * selection, window geometry, play/stop and auto-show flags to it. Binding happens once the
 * PERMISSION_FLOATING_WINDOW preference allows it, or once the permission dialog returns true.
 * Camera details for a channel are fetched on Dispatchers.IO inside coroutines of the MainScope
 * held in job, then packed into a Bundle with the device id before setCamera and play. The
 * autoShow flag is shared between the aidlView click, the service callback and the calls that
 * forward it to setAutoShow. Service calls are skipped until onServiceConnected stores
 * playService, and release unbinds and cancels the scope.
 */
package player.floating

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import z2.ChannelCompat
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.ui.dialog.PermissionCheckDialog
import floating.PlayFloatingAidl
import floating.PlayFloatingCallback
import floating.PlaybackDataSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.PlayerFacade
import util.DensityUtils
import util.PreferenceHelper

/**
 * The activity supplies the binding context, display metrics, string resources and the fragment
 * manager for the permission dialog; serviceClass is the component that gets bound.
 */
class PlayFloatingWindowHelper(context: FragmentActivity,
                               private val serviceClass: Class<*>, private val playManager: PlayerFacade, private val deviceSupport: PlaybackDataSource
) : CoroutineScope {

    private var serviceConnection: ServiceConnection? = null
    /**
     * Stays null until onServiceConnected runs, so every public method checks it before talking to
     * the service.
     */
    private var playService: PlayFloatingAidl? = null
    var aidlView: View? = null
        set(value) {
            field = value
            // Each non-null view assigned here gets this listener. A click hides the view, turns
            // autoShow back on and calls refreshPlayback, which then sends true to setAutoShow for
            // the selected window.
            value?.setOnClickListener {
                it.isVisible = false
                autoShow = true
                refreshPlayback()
            }

        }

    private val activity = context
    //子协程管理
    private val job = MainScope()
    /**
     * Passed as the dp argument to DensityUtils.dpToPx wherever appMargin is computed.
     */
    private val margin = 10
    //切换通道是否自动播放
    var autoShow = true
    /**
     * Holds the channelId last handled by refreshPlayLayout, so a repeat of the same channel is
     * ignored there.
     */
    private var lastSourceId = ""
    /**
     * Filled once at construction, so widthPixels and heightPixels stay those of the display at
     * that moment.
     */
    private val metrics = DisplayMetrics().also {
        context.windowManager.defaultDisplay.getMetrics(it)
    }

    /**
     * Delegating to the MainScope makes every launch here start on the main dispatcher, and lets
     * release cancel them all with cancel().
     */
    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    private fun setAidlViewVisible(visible: Boolean) {
        aidlView?.isVisible = visible
    }

    /**
     * 设置多媒体环切布局中gone显示区域
     * @param windowIndex 播放的窗口
     */
    private fun setAidlLayout(view: View, h: Int, windowIndex: Int, bundle: Bundle?) {
        var draggedX = 0
        var draggedY = 0
        try {
            // Both reads share one try, so if the draggedX read throws, draggedY keeps its zero
            // default too.
            draggedX = playService!!.draggedX
            draggedY = playService!!.draggedY
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        // Layout values are pushed only when the service reports both draggedX and draggedY as zero;
        // a failed read above leaves both at zero, so it also takes this path.
        if (draggedX == 0 && draggedY == 0) {
            val appMargin = DensityUtils.dpToPx(activity, margin)
            val pos = intArrayOf(0, 0)
            view.getLocationOnScreen(pos)
            view.getLocationInWindow(pos)
            try {
                // The bounds span the full display width and the band of height h ending at the
                // view's top; for example, pos[1] 800 and h 600 give top 200 and bottom 800.
                playService!!.setBounds(0, pos[1] - h, metrics.widthPixels, pos[1])
                // With appMargin 30, pos[1] 800 and a converted height of 90, the lowest Y is -30
                // + 800 - 90 = 680.
                playService!!.setLowestY(-appMargin + pos[1] - DensityUtils.dpToPx(activity, playService!!.heightDp))
                // Worked example: with appMargin 30, h 600 and a converted height of 90, the up
                // offset is 60 - (600 - 90) = -450.
                playService!!.setUpOffset(2 * appMargin - (h - DensityUtils.dpToPx(activity, playService!!.heightDp)))
                playService!!.setMargin(appMargin)
                //状态栏高度
                val top = -2 * appMargin + DensityUtils.getStatusBarHeight(activity)
                // With a status bar height of 75 and appMargin 30, top is -60 + 75 = 15, and the
                // limit sent is 15 - 90 = -75.
                playService!!.setTopLimit(top - DensityUtils.dpToPx(activity, playService!!.heightDp))
                // Comes last, after every bound and limit has been sent.
                playService!!.resetPosition()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // Runs whether or not the layout block ran. setCamera precedes play so the window plays
        // the camera carried in the bundle.
        try {
            playService!!.setCamera(windowIndex, bundle)
            playService!!.setAutoShow(windowIndex, autoShow)
            playService!!.play(windowIndex)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while unbound. Once bound, a RemoteException reaches the caller rather than
     * being caught here.
     */
    @Throws(RemoteException::class)
    fun setDeviceKeys(deviceId: String, encryptKey: String) {
        playService?.updateEncryptKey(deviceId, encryptKey)
    }

    /**
     * Both the argument and the field must be true; for example, refreshPlayback(true) while the
     * field is false sends false.
     */
    fun refreshPlayback(autoShow: Boolean = this.autoShow) {
        val visible = autoShow && this.autoShow
        if (playService != null) {
            try {
                playService!!.setAutoShow(playManager.getSelectedWindowIndex(), visible)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Unlike most methods here, this one lets a RemoteException propagate to the caller.
     */
    @Throws(RemoteException::class)
    fun sendToken(token: String) {
        if (playService != null) {
            playService!!.updateToken(playManager.getSelectedWindowIndex(), token)
        }
    }

    /**
     * Unbinds only if a connection was made. cancel() then stops any pending camera lookup, so its
     * setCamera and play never run.
     */
    fun release() {
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection!!)
            serviceConnection = null
        }
        cancel()
    }

    /**
     * Needs audio enabled in deviceSupport and, from Android M on, overlay permission. Below M
     * only the audio check applies before the preference or dialog step.
     */
    fun showFloatingIfPermitted() {
        if (deviceSupport.isAudioEnabled(activity)
            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity))
        ) {
            checkPlayFloatPermitPermission()
        }
    }

    /**
     * 设置悬浮窗播放范围
     * @param isMaxMode 播放窗口是否放大
     * @param statusBar 状态栏高度
     * @param controlLayout 播放页面容器
     */
    fun setPlayWindowBounds(isMaxMode: Boolean, statusBar: Int, controlLayout: View) {
        // Both branches send the same margin, up offset and top limit formulas; they differ in the
        // bounds and in the base used for the lowest Y.
        if (playService != null) {
            try {
                //悬浮窗左右上下间距
                val appMargin = DensityUtils.dpToPx(activity, margin)
                if (!isMaxMode) {
                    val pos = intArrayOf(0, 0)
                    controlLayout.getLocationInWindow(pos)
                    // Here statusBar serves as the band height above the container; with pos[1]
                    // 900 and statusBar 500 the bounds are 0, 400, width, 900.
                    playService!!.setBounds(0, pos[1] - statusBar, metrics.widthPixels, pos[1])
                    playService!!.setLowestY(-appMargin + pos[1] - DensityUtils.dpToPx(activity, playService!!.heightDp))
                    playService!!.setUpOffset(2 * appMargin - (statusBar - DensityUtils.dpToPx(activity, playService!!.heightDp)))
                    playService!!.setMargin(appMargin)
                    //状态栏高度
                    val top = -2 * appMargin + DensityUtils.getStatusBarHeight(activity)
                    playService!!.setTopLimit(top - DensityUtils.dpToPx(activity, playService!!.heightDp))
                } else {
                    // In max mode the bounds start at the origin and use the display's height and
                    // width, and the lowest Y is based on statusBar instead of a view position.
                    playService!!.setBounds(0, 0, metrics.heightPixels, metrics.widthPixels)
                    playService!!.setLowestY(-appMargin + statusBar - DensityUtils.dpToPx(activity, playService!!.heightDp))
                    playService!!.setUpOffset(2 * appMargin - (statusBar - DensityUtils.dpToPx(activity, playService!!.heightDp)))
                    playService!!.setMargin(appMargin)
                    //状态栏高度
                    val top = -2 * appMargin + DensityUtils.getStatusBarHeight(activity)
                    playService!!.setTopLimit(top - DensityUtils.dpToPx(activity, playService!!.heightDp))
                }
                playService!!.resetPosition()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null packet does nothing. Otherwise aidlView is shown only when autoShow is false, i.e.
     * after the service callback turned auto-show off.
     */
    fun setPlayWindowClick(windowIndex: Int, packet: ChannelCompat?, statusBar: Int, controlLayout: View) {
        if (packet != null) {
            setAidlViewVisible(!autoShow)
            if (playService != null) {
                launch {
                    // firstOrNull yields null when no camera comes back, and that null is then
                    // stored in the bundle.
                    val camera = withContext(Dispatchers.IO) {
                        //切换设备或者通道号的时候需要重新获取设备信息
                        deviceSupport.getCamerasForChannels(mapOf(windowIndex to packet)).firstOrNull()
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_PLAY_FLOATING_WINDOW_CAMERA, camera)
                    bundle.putString(KEY_PLAY_FLOATING_DEVICE_ID, packet.deviceId)
                    // Resumes on the scope's main dispatcher after the lookup and passes statusBar
                    // as the height h used by setAidlLayout.
                    setAidlLayout(controlLayout, statusBar, windowIndex, bundle)
                }
            }
        }
    }

    /**
     * A null packet hides aidlView and stops the selected window; a non-null one replays it with a
     * fresh camera lookup.
     */
    fun setPlayPagerClick(packet: ChannelCompat?) {
        setAidlViewVisible(packet != null && !autoShow)
        if (playService != null) {
            if (packet == null) {
                try {
                    playService!!.setAutoShow(playManager.getSelectedWindowIndex(), false)
                    playService!!.stop(playManager.getSelectedWindowIndex())
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            } else {
                // Unlike setPlayWindowClick, this path sends no bounds or limits, only camera,
                // auto-show and play.
                launch {
                    val camera = withContext(Dispatchers.IO) {
                        //切换设备或者通道号的时候需要重新获取设备信息
                        deviceSupport.getCamerasForChannels(mapOf(playManager.getSelectedWindowIndex() to packet)).firstOrNull()
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_PLAY_FLOATING_WINDOW_CAMERA, camera)
                    bundle.putString(KEY_PLAY_FLOATING_DEVICE_ID, packet.deviceId)

                    try {
                        playService!!.setCamera(playManager.getSelectedWindowIndex(), bundle)
                        playService!!.setAutoShow(playManager.getSelectedWindowIndex(), autoShow)
                        playService!!.play(playManager.getSelectedWindowIndex())
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun startFloating(context: Context) {
        // Goes straight to the preference/dialog step, skipping the audio and overlay checks in
        // showFloatingIfPermitted.
        checkPlayFloatPermitPermission()
    }

    fun stopFloating(context: Context) {
        // Only turns the audio setting off; the service stays bound until release.
        deviceSupport.setAudioEnabled(context, false)
    }

    fun refreshPlayLayout(window: Int, packet: ChannelCompat?, statusBar: Int, controlLayout: View) {
        // Acts only for a non-null packet, when the window is full or the split number is 1, and
        // only after the service is bound.
        if (packet != null && (playManager.isWindowFull(window) || playManager.getSplitNumber() == 1) && playService != null) {
            if (!TextUtils.equals(lastSourceId, packet.channelId)) {
                // Updated before the lookup starts, so a second call with the same channel while
                // the first is pending is skipped.
                lastSourceId = packet.channelId
                launch {
                    val camera = withContext(Dispatchers.IO) {
                        //切换设备或者通道号的时候需要重新获取设备信息
                        deviceSupport.getCamerasForChannels(mapOf(window to packet)).firstOrNull()
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_PLAY_FLOATING_WINDOW_CAMERA, camera)
                    bundle.putString(KEY_PLAY_FLOATING_DEVICE_ID, packet.deviceId)
                    setAidlLayout(controlLayout, statusBar, window, bundle)
                }
            }
        }
    }

    fun stopRefreshPlayback(index: Int) {
        // aidlView is hidden only when the stopped index is the selected window, but the service
        // is told to hide and stop that index in any case.
        if (playManager.getSelectedWindowIndex() == index) {
            setAidlViewVisible(false)
        }
        //如果播放窗口有悬浮窗进行隐藏
        if (playService != null) {
            try {
                playService!!.hideIfShowing(index)
                playService!!.setAutoShow(index, false)
                playService!!.stop(index)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    fun stopRefreshPlayback(packet: ChannelCompat?) {
        // The view is hidden even for a null packet; the service is only stopped when a packet is
        // given.
        setAidlViewVisible(false)
        //如果播放窗口有悬浮窗进行隐藏
        if (playService != null && packet != null) {
            try {
                playService!!.setAutoShow(playManager.getSelectedWindowIndex(), false)
                playService!!.stop(playManager.getSelectedWindowIndex())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    fun startPlayFloating(active: Boolean) {
        val continuePlay = playManager.isWindowFull(playManager.getSelectedWindowIndex())
        val multiple = playManager.getSplitNumber() == 1
        // Plays only when active is true and the selected window is full or the split number is 1.
        if (playService != null && (continuePlay || multiple) && active) {
            try {
                playService!!.setAutoShow(playManager.getSelectedWindowIndex(), autoShow)
                playService!!.play(playManager.getSelectedWindowIndex())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Stops the selected window unconditionally and leaves aidlView as it is.
     */
    fun stopRefreshPlayback() {
        if (playService != null) {
            try {
                playService!!.setAutoShow(playManager.getSelectedWindowIndex(), false)
                playService!!.stop(playManager.getSelectedWindowIndex())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }
    }

    private fun checkPlayFloatPermitPermission() {
        // The preference defaults to true, so binding proceeds without the dialog unless false was
        // stored. A dialog refusal turns the audio setting off instead.
        if (PreferenceHelper.getInstance(activity).getBoolean(PERMISSION_FLOATING_WINDOW, true)) {
            bindPlayService(activity)
        } else {
            PermissionCheckDialog.newInstance(activity.getString(R.string.permit_play_floating), activity.getString(R.string.permit_floating_des), R.mipmap.manage_frame_l, PERMISSION_FLOATING_WINDOW).also {
                it.setResultListener { result ->
                    if (result) {
                        bindPlayService(activity)
                    } else {
                        deviceSupport.setAudioEnabled(activity, false)
                    }
                }
            }.show(activity.supportFragmentManager, "FloatingWindowPermissionCheckDialog")
        }
    }

    private fun bindPlayService(context: Context) {
        val intent = Intent(context, serviceClass)
        // Each call builds a new connection and overwrites serviceConnection, and release unbinds
        // only the last one.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val playbackService = PlayFloatingAidl.Stub.asInterface(service)
                try {
                    playbackService.registerCallback(object : PlayFloatingCallback.Stub() {
                        // The parameter is ignored. autoShow is set at once, while the view change
                        // and setAutoShow are posted to aidlView; if aidlView is null, neither of
                        // those runs.
                        override fun onStateChanged(packet: Boolean) {
                            autoShow = false
                            aidlView?.post {
                                setAidlViewVisible(true)
                                try {
                                    playbackService.setAutoShow(playManager.getSelectedWindowIndex(), false)
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

                // Assigned even when registerCallback threw, so playback calls still go through
                // without the callback.
                playService = playbackService
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }
        // BIND_AUTO_CREATE makes the system create the service if it is not already running.
        context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    companion object {
        /**
         * Used as the preference key and also handed to PermissionCheckDialog.
         */
        private const val PERMISSION_FLOATING_WINDOW = "PERMISSION_FLOATING_WINDOW"
        /**
         * Bundle keys under which the camera and device id are sent with setCamera.
         */
        private const val KEY_PLAY_FLOATING_WINDOW_CAMERA = "key_play_floating_window_camera"
        private const val KEY_PLAY_FLOATING_DEVICE_ID = "key_play_floating_device_id"
    }
}

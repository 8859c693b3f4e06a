/*
 * Drives two-way audio talk on the play manager's selected window: a click either stops an active
 * talk or walks through the mic permission request, a stored permission preference, a talk-mode
 * choice and finally startTalk. startTalk builds the talk object through deviceSupport, hands it
 * to playManager, shows or refreshes a reused prompt dialog and starts a 20-second handler loop.
 * Results come back through onStatusChanged: success shows a timer and failure flips the prompt
 * into its retry state and closes the talk. currentTalkType is written by startTalk and read later
 * by showTalkCountView to pick a timer dialog or an in-window timer view.
 */
package com.dalvotra.dhplayer.extension.controllers.internal

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.business.common.CommonModuleProxy
import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.dialog.DeviceTalkTimerDialog
import com.dalvotra.dhplayer.extension.ui.dialog.TalkPromptDialog
import com.dalvotra.dhplayer.extension.ui.dialog.TalkVerDialog
import com.dalvotra.dhplayer.extension.ui.widget.ChannelTalkTimeView
import com.dalvotra.ui.dialog.PermissionCheckDialog
import popup.TypePopupBuilder
import popup.TypeSelectListener
import linkage.ControllerAction
import floating.PlayEvent
import permission.PermissionRequest
import permission.MicPermissions
import util.AppUtils
import util.MicUtils
import util.PreferenceHelper

/**
 * 对讲
 */
class TalkController : Controller() {

    /**
     * 对讲提示弹窗
     */
    private var talkPromptDialog: TalkPromptDialog? = null

    /**
     * 当前对讲模式
     */
    private var currentTalkType: Int = 0

    /**
     * 标题
     */
    private var dialogTitleName = ""

    /**
     * 对讲模式弹窗
     */
    private var talkVerDialog: TalkVerDialog? = null

    /**
     * 设备对讲弹窗
     */
    private var deviceTalkDialog: DeviceTalkTimerDialog? = null

    /**
     * 提示组件
     */
    private lateinit var baseUiProxy: IBaseUI

    /**
     * 定时消息处理
     */
    private val talkHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each delivery re-posts message 1 after 20 000 ms, so the loop keeps running until
        // removeMessages(1) is called on TALK_SUCCESS or TALK_FAILED.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 每 20 秒重新发送一次消息
            sendEmptyMessageDelayed(1, 20 * 1000.toLong())
        }
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // baseUiProxy is lateinit, so any toast from onClick or onStatusChanged before attachment
        // throws UninitializedPropertyAccessException.
        baseUiProxy = BaseUiImpl(context)
    }

    init {
        link = true
        dialogTitleName = ""
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // The button toggles: talking on the selected window means stop, otherwise the microphone
        // permission flow starts.
        if (playManager.isTalking(playManager.selectedWindowIndex)) {
            closeTalk(playManager.selectedWindowIndex)
        } else {
            val permissionRequest = PermissionRequest(object : PermissionRequest.PermissionCallback {
                override fun onPermissionSetting(isFirst: Boolean) {
                }

                override fun onPermissionGranted() {
                    onPermissionCheck()
                }

                override fun onPermissionDenied() {
                    baseUiProxy.toast(R.string.common_no_mic_permission)
                }
            })
            // context!! throws if the controller is not attached to a fragment.
            permissionRequest.request(context, AppUtils.getAppName(), MicPermissions.PERMISSIONS, context!!.getString(R.string.function_microphone))
        }
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        // Null auth info compares false against true, so the button is disabled unless talk auth
        // is granted and the selected window is playing.
        isEnabled = CommonModuleProxy.getInstance().getWebAuthInfo()?.talkAuth == true && playManager.isPlaying(playManager.selectedWindowIndex)
        isSelected = playManager.isTalking(playManager.selectedWindowIndex)
        notifyDataChanged()
        when (status) {
            PlayEvent.TALK_SUCCESS -> {
                talkHandler.removeMessages(1)
                // Relies on startTalk having created the prompt dialog; a success event without it
                // throws NullPointerException.
                talkPromptDialog!!.dismiss()
                showTalkCountView()
                baseUiProxy.toast(R.string.dh_play_preview_talk_start)
            }
            PlayEvent.TALK_FAILED -> {
                talkHandler.removeMessages(1)
                // Only a showing prompt is switched to type 1; its message click with type 1 calls
                // startTalk again with the same talk type, and any exception from the refresh is
                // ignored.
                talkPromptDialog!!.takeIf { it.isAdded }?.run {
                    try {
                        setDialogType(1)
                        refreshPrompt()
                    } catch (e: Exception) {
                    }
                }
                // Closes the window that reported the failure, which may differ from the currently
                // selected one.
                closeTalk(index)
                baseUiProxy.toast(R.string.dh_play_preview_talk_failed)
            }
            else -> {
            }
        }
    }

    /**
     * Runs only the UI teardown of onTalkStopping and does not call playManager.stopTalk.
     */
    @ControllerAction
    fun talkStop(index: Int) {
        onTalkStopping(index)
    }

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_preview_talk_selector_ver, R.drawable.dh_play_ic_controller_talk)
    }

    override val controlId: String get() {
        return "Talk"
    }

    /**
     * 权限检测
     */
    private fun onPermissionCheck() {
        // The preference defaults to true; the talk is blocked only when no window is talking and
        // the mic permission check fails.
        if (PreferenceHelper.getInstance(context).getBoolean("PERMISSION_MIC_PREVIEW", true)) {
            if (!playManager.isAnyTalking && !MicUtils.isPermissionGranted()) {
                baseUiProxy.toast(R.string.dh_play_preview_mic_permission_failed)
                return
            }
            openTalk()
        } else {
            val checkDialog: PermissionCheckDialog = PermissionCheckDialog.newInstance(
                    (context as FragmentActivity).getString(R.string.permit_play_talk),
                    (context as FragmentActivity).getString(R.string.permit_mic_talk_des), R.mipmap.manage_microphone_l, "PERMISSION_MIC_PREVIEW"
            )
            // Enabling re-enters onPermissionCheck, which reads the preference again, so the
            // dialog shows again if the key is still false.
            checkDialog.setResultListener { enable ->
                if (enable) {
                    onPermissionCheck()
                }
            }
            checkDialog.show((context as FragmentActivity).supportFragmentManager, "MicPermissionCheckDialog")
        }
    }

    /**
     * 关闭对讲
     */
    private fun closeTalk(index: Int) {
        // A nonzero result from stopTalk skips teardown, leaving timers, button state and prompt
        // as they were.
        if (playManager.stopTalk(index) == 0) {
            onTalkStopping(index)
        }
    }

    private fun onTalkStopping(index: Int) {
        stopTalkCountDown(index)
        baseUiProxy.toast(R.string.dh_play_preview_talk_stop)
        isEnabled = (CommonModuleProxy.getInstance().getWebAuthInfo()?.talkAuth == true && playManager.isPlaying(index))
        isSelected = playManager.isTalking(index)
        notifyDataChanged()
    }

    private fun openTalk() {
        // Requires a channelMap entry for the selected window; supported devices let the user pick
        // a mode, the rest go straight to device talk.
        if (deviceSupport.isDeviceSupported(channelMap[playManager.selectedWindowIndex]!!.deviceId)) {
            if (isLandscape) {
                showTalkModeTypePopWindow()
            } else {
                showTalkModeVerDialog()
            }
        } else {
            startTalk(DEVICE_TALK_TYPE)
        }
    }

    private fun channelTalk(): String {
        dialogTitleName = channelMap[playManager.selectedWindowIndex]!!.channelName
        return channelMap[playManager.selectedWindowIndex]!!.channelId
    }

    /**
     * 显示对讲方式弹窗
     */
    private fun showTalkModeTypePopWindow() {
        TypePopupBuilder<Int>()
                .setTypeSelectListener(object : TypeSelectListener {
                    override fun onTypeSelect(talkType: Int) {
                        startTalk(talkType)
                    }
                }).showAllWidth(fragment!!, isLandscape)
    }

    /**
     * 显示对讲方式弹窗
     */
    private fun showTalkModeVerDialog() {
        talkVerDialog = TalkVerDialog(object : OnTalkModeSelectCallback {
            override fun onTalkModeClick(talkType: Int) {
                startTalk(talkType)
            }
        })
        talkVerDialog!!.show((context as AppCompatActivity).supportFragmentManager, TalkController::class.java.name
        )
    }

    /**
     * 开启对讲
     */
    private fun startTalk(talkType: Int) {
        currentTalkType = talkType
        // Type DEVICE_TALK_TYPE (1) builds the talk from the device id; any other value uses the
        // channel id and also stores the channel name in dialogTitleName.
        val talk: AudioBaseTalk? = if (talkType == DEVICE_TALK_TYPE) deviceSupport.createTalk(deviceTalk(), talkType) else deviceSupport.createTalk(channelTalk(), talkType)
        playManager.startTalking(playManager.selectedWindowIndex, talk)

        // The prompt dialog is created once and reused; its listeners are replaced on every call
        // so they capture the latest talkType.
        talkPromptDialog ?: run {
            talkPromptDialog = TalkPromptDialog()
        }
        talkPromptDialog!!.run {
            setMessageListener(object : TalkPromptDialog.MessageClickListener {
                override fun onClickMessageIV(type: Int) {
                    if (type == 1) {
                        startTalk(talkType)
                    }
                }

            })
            setKeyBackListener(object : TalkPromptDialog.KeyBackListener {
                override fun onKeyBack() {
                    // The prompt state holds the window index set below, so the back key stops
                    // talk on the window that started it even if selection changed.
                    closeTalk(talkPromptDialog!!.getPromptState())
                }

            })

            // Type 0 is the initial prompt state; TALK_FAILED later switches it to 1.
            setDialogType(0)
            setMessage("")
            setPromptState(playManager.selectedWindowIndex)

            // A dialog already added is refreshed instead of shown again, since adding the same
            // fragment twice fails.
            if (isAdded) {
                refreshPrompt()
            } else {
                show((this@TalkController.context as AppCompatActivity).supportFragmentManager, "TalkPromptDialog")
            }
        }
        linkageService.startTalk(playManager.selectedWindowIndex)
        // Starts the 20-second loop that TALK_SUCCESS or TALK_FAILED cancels.
        talkHandler.sendEmptyMessageDelayed(1, 20 * 1000.toLong())
    }

    /**
     * 返回设备id
     */
    private fun deviceTalk(): String {
        return channelMap[playManager.selectedWindowIndex]!!.deviceId
    }

    /**
     * 显示对讲计时器
     */
    private fun showTalkCountView() {
        // Device talk uses a timer dialog; a tick of 119 does nothing, while 120 or more closes
        // the talk, but only if the window is still talking and the device has records.
        if ((currentTalkType == DEVICE_TALK_TYPE)) {
            val timerDialog: DeviceTalkTimerDialog.TalkingTimeListener = object : DeviceTalkTimerDialog.TalkingTimeListener {
                override fun onTalkingTime(timer: Long) {
                    if (playManager.isTalking(playManager.selectedWindowIndex) && deviceSupport.hasRecords(channelMap[playManager.selectedWindowIndex]!!.deviceId)) {
                        if (timer >= 120) {
                            closeTalk(playManager.selectedWindowIndex)
                        }
                    }
                }
            }
            deviceTalkDialog = DeviceTalkTimerDialog(timerDialog)
            deviceTalkDialog!!.show((context as AppCompatActivity).supportFragmentManager, "DeviceTalkDialog")
            deviceTalkDialog!!.startTimer()
        } else {
            // Channel talk puts the timer view into layer 0 of the selected window under a fixed
            // key so stopTalkCountDown can find it.
            val timeView = ChannelTalkTimeView(context!!)
            playManager.addCustomView(0, playManager.selectedWindowIndex, timeView, KEY_PLAY_WINDOW_CUSTOM_VIEW_TALK)
            timeView.start()
        }
    }

    /**
     * 关闭对讲计时器
     */
    private fun stopTalkCountDown(index: Int) {
        // Whatever view sits under the key is cast to ChannelTalkTimeView before stopping; the
        // view is removed either way.
        playManager.getCustomView(0, index, KEY_PLAY_WINDOW_CUSTOM_VIEW_TALK)?.run {
            (this as ChannelTalkTimeView).stop()
        }
        playManager.removeCustomView(0, index, KEY_PLAY_WINDOW_CUSTOM_VIEW_TALK)
        // Dismisses only when the device timer dialog is added, so teardown also works for channel
        // talk where no dialog was shown.
        deviceTalkDialog?.takeIf { it.isAdded }?.run {
            dismiss()
        }
        // Resets the window border colour to C9 after every stop, whichever talk type ran.
        playManager.setBorderColor(ContextCompat.getColor(context!!, R.color.C9))
    }

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }

    /**
     * Implemented inline in showTalkModeVerDialog so the portrait mode dialog can report the
     * chosen type to startTalk.
     */
    interface OnTalkModeSelectCallback {
        fun onTalkModeClick(talkType: Int)
    }

    companion object {
        const val CHANNEL_TALK_TYPE = 2
        /**
         * Compared in startTalk and showTalkCountView; any other type value takes the channel
         * path.
         */
        const val DEVICE_TALK_TYPE = 1

        /**
         * 自定义view的key
         */
        private const val KEY_PLAY_WINDOW_CUSTOM_VIEW_TALK = "KEY_PLAY_WINDOW_CUSTOM_VIEW_TALK"
    }

}

/*
 * Adds a player button that opens an alarm-output picker for the device behind the selected
 * window. In landscape the picker is a popup anchored to the top end of the fragment view; in
 * portrait it is a dialog given the height left below the player. When orientation changes, a
 * picker that is still open is dismissed and reopened, so the other form is shown. onStatusChanged
 * enables the button only when the selected window's device has at least one AlarmOut channel,
 * then notifies a data change.
 */
package com.dalvotra.dss.play.controllers

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.ChannelInfo
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.dialog.AlarmOutputDialog
import floating.PlayEvent
import popup.AlarmOutputPopWindow
import util.DensityUtils

class AlarmOutputController : Controller() {
    private var alarmOutputDialog: AlarmOutputDialog? = null
    private var alarmOutputPop: AlarmOutputPopWindow? = null

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }

    override fun icon(): Icon {
        return Icon(R.drawable.live_alarmoutput_n, R.drawable.full_screen_alarmoutput_n)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        openAlarmOutput()
    }

    private fun openAlarmOutput() {
        // Nothing opens when channelMap has no channel for the selected window; the same lookup
        // drives both the popup and the dialog.
        val channel = channelMap[playManager.selectedWindowIndex] ?: return
        if (isLandscape) {
            // The horizontal controller is hidden before the popup is shown over the fragment's
            // view.
            linkageService.hideHorizontalController()
            alarmOutputPop = AlarmOutputPopWindow(context, context as LifecycleOwner, channel.deviceId)
            alarmOutputPop!!.apply {
                this.animationStyle = R.style.dialog_anim_horizontal_translate
                showAtLocation(fragment!!.view, Gravity.TOP or Gravity.END, 0, 0)
            }
        } else {
            val point = IntArray(2)
            playManager.getLocationOnScreen(point)
            // The dialog height is the content height minus the player's top and minus
            // windowSize.second. Example: screen 2000 plus status bar 80 gives 2080; a player top
            // at 300 gives offsetY 1780; a windowSize.second of 600 leaves availableH 1180.
            val contentH = DensityUtils.getScreenHeight(context) + DensityUtils.getStatusBarHeight(context)
            val offsetY = contentH - point[1]
            val availableH = offsetY - playManager.windowSize.second.toInt()
            alarmOutputDialog = AlarmOutputDialog.newInstance(channel.deviceId, availableH)
            alarmOutputDialog!!.run {
                show(fragment!!.childFragmentManager, "AlarmOutputDialog")
            }
        }
    }


    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        if (isLandscape) {
            // isLandscape is read again inside openAlarmOutput, so dismissing a portrait dialog
            // and reopening yields the landscape popup.
            if (alarmOutputDialog?.isAdded == true) {
                alarmOutputDialog?.dismiss()
                openAlarmOutput()
            }
        } else {
            // The same swap in reverse: a showing popup becomes the portrait dialog.
            if (alarmOutputPop?.isShowing == true) {
                alarmOutputPop?.dismiss()
                openAlarmOutput()
            }
        }
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        val channel = channelMap[playManager.selectedWindowIndex]
        channel?.let {
            var hasAlarmOut = false
            try {
                // The device's channel list must hold at least one ChannelType.AlarmOut entry; a
                // null or empty list, or a thrown lookup, keeps hasAlarmOut false.
                val alarmOutDevList = ChannelModuleImpl.getInstance().getChannelList(it.deviceId)
                if (!alarmOutDevList.isNullOrEmpty()) {
                    val alarmOutList = alarmOutDevList.filter { channel ->
                        channel.type == ChannelInfo.ChannelType.AlarmOut
                    }
                    if (alarmOutList.isNotEmpty()) {
                        hasAlarmOut = true
                    }
                }
            } catch (e: Throwable) {
                // a failed lookup leaves the button disabled
            }
            isEnabled = hasAlarmOut
        } ?: let {
            isEnabled = false
        }

        notifyDataChanged()
    }
}

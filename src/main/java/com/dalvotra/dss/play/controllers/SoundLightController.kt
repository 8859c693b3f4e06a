/*
 * Enables a toolbar button when the selected window's device has at least one Sound or Light
 * channel. On click, it opens that device's sound and light controls in a side popup in landscape
 * or a bottom dialog in portrait. Every status event recomputes isEnabled synchronously from the
 * device's channel list and then notifies the toolbar. Orientation changes swap a visible popup or
 * dialog for the form that fits the new orientation.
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
import com.dalvotra.dss.play.ui.dialog.SoundLightDialog
import floating.PlayEvent
import z2.ChannelCompat
import popup.SoundLightPopup
import util.DensityUtils

class SoundLightController : Controller() {

    private var soundLightDialog: SoundLightDialog? = null
    private var soundLightPop: SoundLightPopup? = null


    override fun icon(): Icon {
        return Icon(
            R.drawable.live_shengguang_n,
            R.drawable.full_screen_sound_light_n
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        openSoundLight()
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Reopens in the form for the new orientation, and only if the old dialog or popup was
        // still visible.
        if (isLandscape) {
            soundLightDialog?.run {
                if (isAdded) {
                    dismiss()
                    openSoundLight()
                }
            }
        } else {
            soundLightPop?.run {
                if (isShowing) {
                    dismiss()
                    openSoundLight()
                }
            }
        }
    }


    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        (channelMap.get(playManager.selectedWindowIndex) as ChannelCompat?)?.let {
            // Starts disabled, so an empty list, a null list or an exception caught by runCatching
            // leaves the button off.
            isEnabled = false
            runCatching {
                ChannelModuleImpl.getInstance().getChannelList(it.deviceId)
                    ?.let {
                        if (it.isNotEmpty()) {
                            for (channelInfo in it) {
                                // Channels of other types are skipped; the first Sound or Light
                                // channel enables the button and ends the scan.
                                if ((ChannelInfo.ChannelType.Sound != channelInfo.type)
                                    && (ChannelInfo.ChannelType.Light
                                            != channelInfo.type)
                                ) {
                                    continue
                                }
                                isEnabled = true
                                break

                            }
                        }
                    }
            }
        } ?: run {
            // A selected window with no channel disables the button.
            isEnabled = false
        }
        notifyDataChanged()
    }

    private fun openSoundLight() {
        val channel = channelMap.get(playManager.selectedWindowIndex) as ChannelCompat? ?: return
        if (isLandscape) {
            // The context must implement LifecycleOwner, or this cast throws.
            soundLightPop = SoundLightPopup(context, context as LifecycleOwner, channel.deviceId)
            soundLightPop!!.animationStyle = R.style.dialog_anim_horizontal_translate
            soundLightPop!!.showAtLocation(
                fragment!!.view,
                Gravity.TOP or Gravity.END,
                0,
                0
            )
        } else {
            // window[1] receives the play window's top edge in screen pixels, which the dialog
            // height below subtracts.
            val window = IntArray(2)
            playManager.getLocationOnScreen(window)
            // Height left on screen below the play window
            soundLightDialog = SoundLightDialog.newInstance(
                channel.deviceId,
                (DensityUtils.getScreenHeight(context) + DensityUtils.getStatusBarHeight(context)) - window[1] - playManager.windowSize.second
            )
            soundLightDialog!!.show(fragment!!.childFragmentManager, "SoundLight")
        }
    }

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }
}

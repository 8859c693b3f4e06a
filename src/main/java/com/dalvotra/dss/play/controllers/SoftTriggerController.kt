/*
 * Enables a player toolbar button when the selected channel has soft triggers, and opens them in a
 * side popup in landscape or a bottom dialog in portrait. A SELECT status event starts an IO fetch
 * of that channel's trigger list. The list is cached in softTriggerMap, and checkStatus then uses
 * it to set isEnabled. Clicks and orientation changes read only that cache, so nothing opens until
 * a fetch for the selected channel has returned a list.
 */
package com.dalvotra.dss.play.controllers

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import com.android.business.adapter.DataAdapterImpl
import com.android.business.entity.SoftTriggerInfo
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.dialog.SoftTriggerDialog
import floating.PlayEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import z2.ChannelCompat
import popup.SoftTriggerPopup
import util.DensityUtils
import kotlin.coroutines.CoroutineContext

/**
 * Runs on MainScope, so fetch results arrive on the main thread. onDetach cancels the scope's
 * running coroutines.
 */
class SoftTriggerController : Controller(), CoroutineScope {
    private val delegate = MainScope()
    /**
     * Holds at most one entry, keyed by channelId, because each fetch clears the map first.
     */
    private val softTriggerMap = mutableMapOf<String, List<SoftTriggerInfo>>()

    private var softTriggerDialog: SoftTriggerDialog? = null
    private var softTriggerPop: SoftTriggerPopup? = null

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext

    override fun icon(): Icon {
        return Icon(
            R.drawable.view_softtrigger_n,
            R.drawable.full_screen_soft_trigger_n
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        openSoftTrigger()
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // isLandscape already reflects the new orientation, so a visible portrait dialog is
        // replaced by the landscape popup, and the reverse; nothing reopens if the old one was
        // hidden.
        if (isLandscape) {
            softTriggerDialog?.run {
                if (isAdded) {
                    dismiss()
                    openSoftTrigger()
                }
            }
        } else {
            softTriggerPop?.run {
                if (isShowing) {
                    dismiss()
                    openSoftTrigger()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels pending fetches so no result reaches the controller after detach; the scope
        // itself stays usable for later launches.
        coroutineContext.cancelChildren()
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        if (PlayEvent.SELECT == status && channelMap.size > index) {
            channelMap[index]?.let {
                fetchSoftTriggerList(it.channelId)
            }
        }
    }

    private fun openSoftTrigger() {
        val channel = channelMap.get(playManager.selectedWindowIndex) as ChannelCompat? ?: return
        // Returns silently when no list is cached, for example while a fetch is still running or
        // after it failed.
        val list = softTriggerMap[channel.channelId] ?: return
        if (isLandscape) {
            softTriggerPop = SoftTriggerPopup(context, fragment!!, channel.channelId, list)
            softTriggerPop!!.animationStyle = R.style.dialog_anim_horizontal_translate
            softTriggerPop!!.showAtLocation(
                fragment!!.view,
                Gravity.TOP or Gravity.END,
                0,
                0
            )
        } else {
            // window[1] receives the play window's top edge on screen; e.g. screen 1920 + status
            // bar 72 - top 200 - window height 810 leaves 982 px for the dialog.
            val window = IntArray(2)
            playManager.getLocationOnScreen(window)
            // Height left on screen below the play window
            softTriggerDialog = SoftTriggerDialog.newInstance(
                list,
                channel.channelId,
                (DensityUtils.getScreenHeight(context) + DensityUtils.getStatusBarHeight(context)) - window[1] - playManager.windowSize.second
            )
            softTriggerDialog!!.show(
                fragment!!.childFragmentManager,
                "SoftTriggerDialog"
            )
        }
    }


    private fun fetchSoftTriggerList(channelId: String) {
        // Clearing before the launch drops the previous channel's list, so a click made during the
        // fetch finds nothing to open.
        softTriggerMap.clear()
        launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                // Any exception becomes null, which stores no entry, so checkStatus turns the
                // button off.
                try {
                    DataAdapterImpl.getInstance().getSoftTriggerList(channelId)
                } catch (e: Exception) {
                    null
                }
            }
            list?.run {
                softTriggerMap[channelId] = this
            }
            checkStatus()
        }

    }

    private fun checkStatus() {
        // Enabled only when the currently selected window's channel has a non-empty cached list; a
        // list stored for a channel that is no longer selected leaves the button off.
        isEnabled = ((channelMap[playManager.selectedWindowIndex] as ChannelCompat?)?.run {
            softTriggerMap[channelId]?.isNotEmpty()
        } ?: false)
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }
}

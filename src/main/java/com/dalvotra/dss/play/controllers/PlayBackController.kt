/*
 * Opens the playback screen for the channel in the currently selected play window, after checking
 * the user's record-play right for that channel. onAttach must run before a click, since it
 * creates the UI helper used for the no-right toast; status events keep the control enabled only
 * while the selected window holds a channel.
 */
package com.dalvotra.dss.play.controllers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.android.business.group.PrivilegeModuleProxy
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.PlaybackActivity
import floating.PlayEvent

internal class PlayBackController: Controller(){

    private lateinit var baseUiProxy: IBaseUI

    override val controlId get() = "Playback"

    override fun icon() = Icon(R.drawable.dh_play_playback_n, R.drawable.dh_play_ic_controller_playback)


    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(context)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val intent = Intent(context, PlaybackActivity::class.java)
        // Nothing happens when the selected window has no channel. Inside runCatching the return
        // leaves onClick at once, and any exception from the right check or from starting the
        // activity is swallowed.
        val channel = channelMap[playManager.selectedWindowIndex]
        if (channel != null) {
            runCatching {
                if (!PrivilegeModuleProxy.getInstance().hasRecordPlayRight(channel.channelId)) {
                    baseUiProxy.toast(R.string.play_preview_playback_no_right)
                    return
                }
                val channelIds = ArrayList<String>()
                channelIds.add(channel.channelId)
                intent.putStringArrayListExtra("key_channel_id_list", channelIds)
                context!!.startActivity(intent)
            }
        }
    }

    override fun onStatusChanged(windowIndex: Int, status: PlayEvent) {
        super.onStatusChanged(windowIndex, status)
        isEnabled = channelMap.containsKey(playManager.selectedWindowIndex)
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }
}

/*
 * When the controller detaches, the channels shown in its play windows are looked up again and
 * saved as recent-channel history in the background.
 */
package com.dalvotra.dss.play.controllers

import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.ChannelInfo
import com.android.business.entity.RecentChannel
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.TreeMap

internal class SaveRecordController : Controller() {

    /**
     * Each RecentChannel takes the serial code, the name, the camera type text (or an empty string
     * when there is no camera input info) and its own current timestamp; isOnline is true only for
     * the Online state. A failure to store the list is printed and otherwise ignored.
     */
    private fun savePlayHistory(channels: List<ChannelInfo>) {
        if (channels.isEmpty()) return
        ArrayList<RecentChannel>().let { result ->
            channels.forEach { channel ->
                result.add(RecentChannel(
                    channel.getChnSncode(), channel.getName(),
                    if (channel.getCameraInputInfo() != null) channel.getCameraInputInfo().getCameraType().toString() else "",
                    System.currentTimeMillis()
                ).also {
                    channel.state.let { state ->
                        it.isOnline = state == ChannelInfo.ChannelState.Online
                    }
                })
            }
            try {
                DSSPlayComponentAbilityIndex.addRecentChannels(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (channelMap.isNotEmpty()) {
            // Resolve the played channels in window order and store them as recent history
            GlobalScope.launch {
                // TreeMap orders entries by window index, so channelMap {3: a, 1: b} is saved as
                // [b, a]. A channel whose lookup throws is left out, and savePlayHistory stops if
                // none remain.
                TreeMap<Int, ChannelInfo>().let { map ->
                    channelMap.entries.forEach {
                        val index = it.key
                        it.value.let {chan ->
                            runCatching {
                                val channel = ChannelModuleImpl.getInstance().getChannel(chan.channelId)
                                map[index] = channel
                            }
                        }
                    }
                    savePlayHistory(map.map { it.value })
                }
            }
        }
    }
}

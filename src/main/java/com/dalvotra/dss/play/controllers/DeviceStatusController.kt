/*
 * Reacts to device, key and user-role push messages by stopping, rekeying or restarting the play
 * windows they affect. devIdMap, filled by selectChannels, maps a device id to its window indexes,
 * so messages that carry a device id can find its windows. windowRecordMap, set by
 * playbackWindowRecordMap, supplies the record search state used when a window is restarted. Most
 * branches of handleMessage read a Bundle under "data" and return if it is absent. Some branches
 * go through devIdMap, while others scan only the current page's indexes in channelMap.
 */
package com.dalvotra.dss.play.controllers

import android.os.Bundle
import android.text.TextUtils
import app.play.config.PlayWindowLinkage
import com.android.business.device.ChannelModuleProxy
import com.android.business.entity.ChannelInfo
import com.android.business.entity.VictoryKey
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCamera
import com.dalvotra.base.business.BusinessException
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dss.play.R
import linkage.ControllerAction
import z2.RecordSearchState
import playback.support.VictoryKeyEncoder

class DeviceStatusController : BasePlayController() {

    /**
     * Holds the last map given to playbackWindowRecordMap; until then it is null, and restarts
     * receive a null state.
     */
    private var windowRecordMap: Map<Int, RecordSearchState>? = null
    /**
     * Maps a device id to window indexes; a linked map keeps the order in which devices were first
     * seen.
     */
    private var devIdMap = linkedMapOf<String, ArrayList<Int>>()


    init {
        link = true
    }

    private fun notifyDataChanged() {
        notifyDataChanged(15)
    }

    @ControllerAction
    fun handleMessage(code: String, params: Map<String, Any?>) {
        when (code) {
            "DEVICE_ACTION_PUSH_MODIFY_DEVICE" -> {
                val bundle = params["data"] as? Bundle ?: return
                val deviceId = bundle.getString("deviceId")
                // A device with no entry in devIdMap ends this branch.
                val remove = devIdMap[deviceId] ?: return
                val removeList = arrayListOf<Int>()
                remove.forEach {
                    channelMap[it]?.let { channelCompat ->
                        try {
                            // An empty uuid for the channel makes the window show a toast and stop
                            // playing.
                            val uuid = ChannelModuleProxy.getInstance().getChannelUuid(deviceId, channelCompat.channelId)
                            if (TextUtils.isEmpty(uuid)) {
                                baseUiProxy.toast(R.string.dh_play_device_modify)
                                removePlay(it)
                                removeList.add(it)
                            }
                        } catch (e: Throwable) {
                            // a channel that cannot be queried keeps playing
                        }
                    }
                }
                // Indexes are removed after the loop, because removing them from the same
                // ArrayList inside its forEach would throw ConcurrentModificationException.
                removeList.forEach {
                    remove.remove(it)
                }
            }
            "GROUP_ACTION_PUSH_DEL_DEVICE" -> {
                val bundle = params["data"] as? Bundle ?: return
                val deviceId = bundle.getString("deviceId")
                if (devIdMap.containsKey(deviceId)) {
                    baseUiProxy.toast(R.string.dh_play_device_delete)
                    // The device's entry is dropped from devIdMap, and each of its windows is
                    // stopped.
                    val indexes = devIdMap.remove(deviceId)
                    indexes?.forEach {
                        removePlay(it)
                    }
                }
            }
            "DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY" -> {
                val bundle = params["data"] as? Bundle ?: return
                var victoryKey = bundle.getSerializable("VICTORY_KEY") as? VictoryKey
                val deviceCode = bundle.getString("deviceCode")
                val removeList = devIdMap[deviceCode]
                if (victoryKey != null && removeList != null) {
                    // Every window of the device gets the encoded key through setEncryptKey. A
                    // realtime or playback Express camera also gets it as its psk, each through
                    // its own path.
                    removeList.forEach { index ->
                        val camera = playManager.getCameraInfo(index)?.camera
                        if (camera != null) {
                            if (camera is ExpressRTCamera) {
                                camera.getCameraParam().setPsk(VictoryKeyEncoder.encodeKey(victoryKey.vkId, victoryKey.vkValue))
                            } else if (camera is ExpressPbCamera) {
                                camera.expressPbCamera.setPsk(VictoryKeyEncoder.encodeKey(victoryKey.vkId, victoryKey.vkValue))
                            }
                            playManager.setEncryptKey(index, VictoryKeyEncoder.encodeKey(victoryKey.vkId, victoryKey.vkValue))
                        }
                    }
                }
            }
            "DEVICE_ACTION_PUSH_DELETE_DEVICE" -> {
                val bundle = params["data"] as? Bundle ?: return
                val deviceId = bundle.getString("deviceCode")
                val windowTotal = playManager.currentPage
                val windowCount = playManager.pageCellCount
                // Only indexes in one block of windowCount are scanned. Example: windowTotal 1 and
                // windowCount 4 give indexes 4..7.
                for (index in (windowTotal * windowCount) until ((windowTotal + 1) * windowCount)) {
                    playManager.getCameraInfo(index)?.let {
                        // Only playing windows whose channel belongs to the deleted device match.
                        // devIdMap.remove returns the list only once, so later matches on the page
                        // stop nothing more.
                        if (it.isPlaying && channelMap[index] != null) {
                            val channelId = channelMap[index]?.deviceId
                            if (channelId == deviceId) {
                                baseUiProxy.toast(R.string.dh_play_device_delete)
                                val indexes = devIdMap.remove(deviceId)
                                indexes?.forEach {
                                    removePlay(it)
                                }
                            }
                        }
                    }
                }
            }

            "USER_ROLE_CHANGED" -> {
                // Nothing happens, not even the toast, when no channel is mapped.
                if (channelMap.isNotEmpty()) {
                    baseUiProxy.toast(R.string.dh_play_channel_monitor_change)
                    val removeList = arrayListOf<Int>()
                    channelMap.forEach { (index, value) ->
                        try {
                            // The result is unused; only a BusinessException with errorCode 5
                            // marks the window for removal, and other errors keep it.
                            ChannelModuleProxy.getInstance().getChannelBySn(value.channelId)
                        } catch (e: BusinessException) {
                            if (e.errorCode == 5) {
                                removeList.add(index)
                            }
                        }
                    }
                    // Windows are removed in order from the highest index to the lowest.
                    removeList.sort()
                    for (index in removeList.lastIndex downTo 0) {
                        val i = removeList[index]
                        // The selected window also closes fisheye, PTZ and its stream before its
                        // camera is removed.
                        if (i == playManager.selectedWindowIndex) {
                            linkageService.closeFisheye(i)
                            linkageService.closePtz(i)
                            linkageService.streamClosed(i)
                        }
                        playManager.removeCamera(i)
                        channelMap.remove(i)
                    }
                    // The full list is passed to linkageService once, then a single data change is
                    // sent.
                    linkageService.removeChannels(removeList)
                    notifyDataChanged()
                }
            }

            "DEVICE_ACTION_PUSH_UPDATE_DEVICE" -> {
                val bundle = params["data"] as? Bundle ?: return
                val deviceId = bundle.getString("deviceId")
                val windowTotal = playManager.currentPage
                val windowCount = playManager.pageCellCount
                for (index in (windowTotal * windowCount) until ((windowTotal + 1) * windowCount)) {
                    val channelCompat = channelMap[index] ?: continue
                    if (channelCompat.deviceId != deviceId) continue
                    // A failed lookup gives null, which stops the window just like a missing
                    // camera info does.
                    val chnInfo = try {
                        ChannelModuleProxy.getInstance().getChannelBySn(channelCompat.channelId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val windowInfo = playManager.getCameraInfo(index)
                    if (chnInfo == null || windowInfo == null) {
                        stopPlay(index)
                        continue
                    }
                    if (windowInfo.isPlaying && chnInfo.state == ChannelInfo.ChannelState.Offline) {
                        //掉线后关闭直播图像
                        stopPlay(index)
                        continue
                    }
                    // isWindowSelected returning true or null allows a restart; only an explicit
                    // false blocks it.
                    if (!windowInfo.isPlaying && !windowInfo.isReconnecting && chnInfo.state == ChannelInfo.ChannelState.Online && (linkageService as PlayWindowLinkage).isWindowSelected(index) != false) {
                        //没有打开，不是在加载状态，窗口被选中，必须在线
                        playSingleCompletely(index, windowRecordMap?.get(index))
                        continue
                    }
                }
            }
        }
    }

    @ControllerAction
    fun playbackWindowRecordMap(map: Map<Int, RecordSearchState>) {
        // Replaces any earlier map; it is not merged.
        windowRecordMap = map
    }

    @ControllerAction
    fun selectChannels() {
        // Each device id gets its channel's window index appended; a missing key starts a new list.
        // Lists are never cleared here.
        channelMap.entries.forEach {
            val deviceId = it.value.deviceId
            if (devIdMap.containsKey(deviceId)) {
                // The list in the map is changed in place, so putting it back stores the same
                // object.
                val list = devIdMap[deviceId]!!
                list.add(it.key)
                devIdMap[deviceId] = list
            } else {
                val list = arrayListOf<Int>()
                list.add(it.key)
                devIdMap[deviceId] = list
            }
        }
    }
}

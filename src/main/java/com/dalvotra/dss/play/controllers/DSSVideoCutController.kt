/*
 * When a device's victory key changes, the new key is encoded and handed to the record downloader
 * for a download task on one of that device's channels. handleMessage reads a Bundle under "data"
 * and does nothing if the bundle, the key or the device code is missing. The channel scan and the
 * downloader update run in a coroutine on Dispatchers.Default.
 */
package com.dalvotra.dss.play.controllers

import android.os.Bundle
import app.download.RecordDownloader
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.VictoryKey
import com.dalvotra.dhplayer.extension.controllers.internal.playback.VideoCutController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linkage.ControllerAction
import playback.support.VictoryKeyEncoder

/**
 * 修改录像加密控制器
 */
class DSSVideoCutController : VideoCutController() {


    @ControllerAction
    fun handleMessage(code: String, params: Map<String, Any>) {
        when (code) {
            "DEVICE_ACTION_PUSH_MODIFY_VICTORY_KEY" -> {
                val bundle = params["data"] as? Bundle ?: return
                val victoryKey = bundle.getSerializable("VICTORY_KEY") as? VictoryKey
                val deviceCode = bundle.getString("deviceCode")
                if (victoryKey != null && deviceCode != null) {
                    launch(Dispatchers.Default) {
                        // Channel ids are checked in list order against every download task; the
                        // first channel with a matching task wins.
                        ChannelModuleImpl.getInstance().getChannelIdList(deviceCode).forEach { channelId ->
                            val record = RecordDownloader.getInstance().getTasks().entries.firstOrNull {
                                channelId == it.value.channelId
                            }
                            if (record != null) {
                                // The task's status is passed along with the encoded key, and
                                // return@launch ends the whole coroutine, so at most one task is
                                // updated.
                                RecordDownloader.getInstance().changeDownloadParams(record.value.status, VictoryKeyEncoder.encodeKey(victoryKey.vkId, victoryKey.vkValue))
                                return@launch
                            }
                        }

                    }
                }
            }
        }
    }
}

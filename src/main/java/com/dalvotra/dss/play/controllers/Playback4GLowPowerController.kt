/*
 * Uses per-window record-search states to decide when 4G low-power energy views and reminders
 * apply during playback, and which channels get low-power info fetched. The state map is set only
 * through playbackWindowRecordMap, and until then each check returns its default. A window counts
 * only when its state has a channel and selectedIndex equals 1.
 */
package com.dalvotra.dss.play.controllers

import com.android.business.device.ChannelModuleImpl
import com.android.business.device.DeviceModuleImpl
import com.android.business.entity.DeviceInfo
import linkage.ControllerAction
import z2.ChannelCompat
import z2.RecordSearchState

internal class Playback4GLowPowerController : Base4GLowPowerController() {

    private var windowRecordMap: Map<Int, RecordSearchState>? = null

    /**
     * Returns true as soon as any qualifying window's channel belongs to deviceId; a null or empty
     * map gives false. The return inside apply exits this function, not just the lambda.
     */
    override fun needShowEnergyView(deviceId: String) : Boolean {
        windowRecordMap?.apply {
            if (isEmpty()) return false
            var iterator = iterator()
            while (iterator.hasNext()) {
                val recordSearchState = iterator.next().value
                val channel = recordSearchState.channel
                if (channel != null && channel.deviceId == deviceId && recordSearchState.selectedIndex == 1) {
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun needShowRemindDialog(deviceId: String, sleepMode: String): Boolean {
        windowRecordMap?.apply {
            if (isEmpty()) return false
            var iterator = iterator()
            while (iterator.hasNext()) {
                val recordSearchState = iterator.next().value
                val channel = recordSearchState.channel
                if (channel != null && channel.deviceId == deviceId && recordSearchState.selectedIndex == 1) {
                    return true
                }
            }

            return false
        }
        return false
    }

    @ControllerAction
    fun onDeviceOnline(winIndex: Int) : Boolean {
        windowRecordMap?.apply {
            if (isEmpty()) return true
            get(winIndex)?.apply {
                if (selectedIndex == 1) {
                    linkageService.playbackQuerySingleRecord(winIndex)
                    return false
                }
            }
        }
        return true
    }

    @ControllerAction
    fun playbackQueryDayRecordDeviceOffline(deviceId: String) {
        val entries = energyDeviceMap.entries
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Entries match by serial code against deviceId. The energy view with the same key is
            // stopped only if the device is now in Sleep state, and a failed device lookup skips
            // the entry.
            if (entry.value.getSnCode() == deviceId) {
                try {
                    val info = DeviceModuleImpl.getInstance().getDevice(deviceId)
                    if (info.getState() == DeviceInfo.DeviceState.Sleep) {
                        energyViews[entry.key]?.stopPlay()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    @ControllerAction
    fun playbackQueryDayRecordsConfirm() {
        // Energy updates are removed before the map check, so they are cleared even when nothing
        // is fetched. For example, if windows 0 and 2 qualify but window 2's channel cannot
        // preview, fetch4GLowPowerInfo gets {0: channel}; if no window qualifies, it gets an empty
        // map.
        removeAllEnergyUpdate()
        val records = windowRecordMap
        if (records == null || records.isEmpty()) return
        val channels = mutableMapOf<Int, ChannelCompat>()
        val iterator = records.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val channel = next.value.channel ?: continue
            if (next.value.selectedIndex == 1) {
                try {
                    if (ChannelModuleImpl.getInstance().getChannel(channel.channelId).canPreivew()) {
                        // Keyed by window index. Channels whose lookup throws, or that cannot preview,
                        // are skipped.
                        channels[next.key] = channel
                    }
                } catch (e: Exception) {
                }
            }
        }
        fetch4GLowPowerInfo(channels)
    }

    @ControllerAction
    fun playbackWindowRecordMap(map: Map<Int, RecordSearchState>) {
        windowRecordMap = map
    }
}

/*
 * Attaches an energy overlay view to each play window whose channel belongs to a 4G low-power
 * device, keeps that overlay's energy info refreshed, and reacts to device sleep pushes.
 * fetch4GLowPowerInfo fills energyDeviceMap and energyViews, both keyed by window index. It then
 * starts a loop on a private single-thread executor that calls updateEnergyInfo right away and
 * again every two minutes. The pushWatcher is registered in onAttach and removed in onDetach. It
 * reads the same two maps to show a remind dialog or the low-power state, and handleMessage uses
 * them to follow device status updates. removeAllEnergyUpdate and removeChannels remove entries.
 * The refresh, clear and per-window removal paths lock on energyDeviceMap itself.
 */
package com.dalvotra.dss.play.controllers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.android.business.adapter.DataAdapterImpl
import com.android.business.common.PushMessageCode
import com.android.business.device.DeviceModuleImpl
import com.android.business.entity.DeviceInfo
import com.android.business.entity.EnergyInfo
import com.android.business.push.PushModuleProxy
import com.dalvotra.base.common.PushWatcher
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.dialog.PlayRemindDialog
import com.dalvotra.dss.play.widgets.EnergyView
import floating.PlayEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linkage.ControllerAction
import org.json.JSONObject
import player.WindowEventCallback
import z2.ChannelCompat
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext

/**
 * 基础的4G低功耗控制器
 * 低功耗监听、查询、提醒
 */
abstract class Base4GLowPowerController : BasePlayController() {

    /**
     * Window index to overlay view, created lazily and filled only by fetch4GLowPowerInfo;
     * onDetach empties it but leaves energyDeviceMap as it is.
     */
    protected val energyViews by lazyFast { HashMap<Int, EnergyView>() }
    /**
     * Window index to device for 4G low-power devices only; insertion order is kept, so overlays
     * are built and matched in the order their channels were first seen.
     */
    protected val energyDeviceMap: MutableMap<Int, DeviceInfo> = LinkedHashMap()
    /**
     * Holds the executor created by the latest fetch4GLowPowerInfo call that found at least one
     * low-power device; removeAllEnergyUpdate shuts it down.
     */
    private var executor: ExecutorService? = null

    /**
     * Handles only device sleep request pushes; a push with an empty body or a body that is not
     * valid JSON is dropped without any feedback.
     */
    private val pushWatcher = object : PushWatcher() {
            override fun notify(context: Context, intent: Intent?, mid: Int, serial: String, msg: String?) {
                if (PushMessageCode.DPSDK_CMD_NOTIFY_DEVICE_SLEEP_REQUEST.value != mid) {
                    return
                }
                if (TextUtils.isEmpty(msg)) {
                    return
                }
                val tmp: JSONObject = try {
                    JSONObject(msg)
                } catch (e: Exception) {
                    return
                }
                launch {
                    val deviceCode = tmp.optString("deviceCode", "")
                    val session = tmp.optString("session", "")
                    val sleepMode = tmp.optString("sleepMode", "")
                    /**
                     * 提醒睡眠
                     */
                    var winIndex = -1
                    // sleepMode "1" asks the user. Every window showing the device has its state
                    // hidden, and winIndex ends as the last matching window in map order, or -1 if
                    // none matches.
                    if ("1" == sleepMode) {
                        if (deviceCode.isNotEmpty()) {
                            for (entry in energyDeviceMap.entries) {
                                if (deviceCode == entry.value.snCode) {
                                    energyViews[entry.key]?.hideState()
                                    winIndex = entry.key
                                }
                            }
                            // Stays empty when no open channel belongs to the device; with the
                            // default needShowRemindDialog the dialog is then skipped, because
                            // that check uses the same channelMap match.
                            var channelName = ""
                            channelMap.entries.forEach {
                                if (it.value.deviceId == deviceCode) {
                                    channelName = it.value.channelName
                                }
                            }
                            showRemindDialog(winIndex, deviceCode, channelName, session, sleepMode)
                        }
                    }
                    /**
                     * 设备休眠成功
                     */
                    if ("2" == sleepMode) {
                        // sleepMode "2" means the device went to sleep: each matching window with
                        // an overlay switches it to the low-power display, and windows without an
                        // overlay are skipped.
                        if (deviceCode.isNotEmpty()) {
                            for (entry in energyDeviceMap.entries) {
                                if (deviceCode == entry.value.snCode) {
                                    val energyView = energyViews[entry.key] ?: continue
                                    energyView.showLowPower()
                                }
                            }
                        }
                    }

                }
            }
        }

    private fun addEnergyCustomView(winIndex: Int, view: EnergyView) {
        playManager.addCustomView(0, winIndex, view, KEY_PLAY_WINDOW_CUSTOM_VIEW_ENERGY)
    }

    /**
     * This maps a window count to a split index: 1→0, 4→1, 9→2, and any other count→3. The energy
     * view shows only below 2, for example splitNumber 4 gives 1 (shown) and 9 gives 2 (hidden).
     */
    private fun getSplitMode(mode: Int): Int {
        return when (mode) {
            1 -> 0
            4 -> 1
            9 -> 2
            else -> 3
        }
    }

    /**
     * 独显和2*2才显示
     */
    private fun showEnergyView(splitMode: Int): Boolean = splitMode < 2

    /**
     * Sends the user's choice through confirmDeviceSleepRequest on the IO dispatcher while a
     * progress dialog is shown. Any exception maps to -1 and a failure toast; success needs no
     * further UI step.
     */
    private fun remindLater(winIndex: Int, deviceId: String, session: String, command: String, time: Int?) {
        launch {
            baseUiProxy.showProgressDialog()
            val ret = withContext(Dispatchers.IO) {
                try {
                    // time is null when agreeing, so no delay is sent; for remind later, 10
                    // minutes is sent as "10".
                    DataAdapterImpl.getInstance().confirmDeviceSleepRequest(deviceId, session, command, time?.toString())
                    0
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
            }
            baseUiProxy.dismissProgressDialog()
            if (ret < 0) {
                baseUiProxy.toast(R.string.operation_failed)
                return@launch
            }
        }
    }

    private fun removeEnergyCustomView(winIndex: Int) {
        playManager.removeCustomView(0, winIndex, KEY_PLAY_WINDOW_CUSTOM_VIEW_ENERGY)
    }

    init {
        link = true
    }

    /**
     * Shows or hides the energy overlay of one window in group 0, keyed by the shared overlay key.
     */
    private fun showEnergyCustomView(winIndex: Int, status: Boolean) {
        if (status) {
            playManager.showCustomView(0, winIndex, KEY_PLAY_WINDOW_CUSTOM_VIEW_ENERGY)
        } else {
            playManager.hideCustomView(0, winIndex, KEY_PLAY_WINDOW_CUSTOM_VIEW_ENERGY)
        }
    }

    /**
     * 提醒休眠
     */
    fun showRemindDialog(
        winIndex: Int,
        deviceId: String,
        channelName: String,
        session: String,
        sleepMode: String,
    ) {
        // The dialog cannot be dismissed by back or outside touch, so the user must agree, pick a
        // delay or close. fragment!! throws if the controller is not attached.
        if (needShowRemindDialog(deviceId, sleepMode)) {
            PlayRemindDialog.newInstance(channelName).apply {
                isCancelable = false
                listener = object : PlayRemindDialog.RemindListener {
                    override fun onAgreeSleep() {
                        remindLater(winIndex, deviceId, session, AGREE, null)
                    }

                    // Rejecting with a delay sends REJECT ("1") plus the minutes, whereas agreeing
                    // sends AGREE ("2") with no time.
                    override fun onRemindLater(mins: Int) {
                        remindLater(winIndex, deviceId, session, REJECT, mins)
                    }

                    override fun onClose() {
                    }
                }
            }.show(fragment!!.childFragmentManager, "")
        }
    }

    /**
     * 查询通道的4G低功耗信息
     */
    private suspend fun updateEnergyInfo() {
        // Starts one async energy query per online device while holding the lock on
        // energyDeviceMap. A failing query yields EnergyInfo(snCode, 0, 0) instead of an error.
        // Offline devices get no query, so their overlays keep the last shown info.
        val map = mutableMapOf<Int, Deferred<Pair<DeviceInfo, EnergyInfo>>>()
        synchronized(energyDeviceMap) {
            energyDeviceMap.iterator().forEach { entry ->
                if (entry.value.state == DeviceInfo.DeviceState.Online) {
                    val o = async(Dispatchers.IO) {
                        try {
                            val info = DataAdapterImpl.getInstance().getEnergyInfo(entry.value.snCode)
                            entry.value to info
                        } catch (e: Exception) {
                            entry.value to EnergyInfo(entry.value.snCode, 0, 0)
                        }
                    }
                    map[entry.key] = o
                }
            }
        }
        // Results are awaited on the main thread after the lock is released, so the lock is held
        // only while the queries are started.
        withContext(Dispatchers.Main) {
            map.iterator().forEach {
                energyViews[it.key]?.updateInfo(null, it.value.await().second)
            }
        }
    }

    /**
     * 需要提醒
     */
    protected open fun needShowRemindDialog(deviceId: String, sleepMode: String): Boolean {
        // By default a reminder is shown only if some open channel in channelMap belongs to the
        // device; subclasses can override this and can also use sleepMode.
        var replayDetected = false
        channelMap.entries.forEach {
            if (it.value.deviceId == deviceId) {
                replayDetected = true
            }
        }
        return replayDetected
    }

    /**
     * 是否滤掉休眠查询
     */
    protected open fun needShowEnergyView(deviceId: String): Boolean = true

    /**
     * 判断要不要的休眠预览和查询信息
     */
    protected fun fetch4GLowPowerInfo(channels: Map<Int, ChannelCompat>) {
        // Devices whose lookup throws, or that are not 4G low-power, are skipped silently. Entries
        // from earlier calls stay in energyDeviceMap, and every entry, old or new, gets a fresh
        // EnergyView below.
        if (channels.isEmpty()) {
            return
        }
        channels.entries.forEach {
            try {
                val deviceInfo = DeviceModuleImpl.getInstance().getDevice(it.value.deviceId)
                if (deviceInfo.is4GLowPower()) {
                    energyDeviceMap[it.key] = deviceInfo
                }
            } catch (e: Exception) {
            }
        }
        if (energyDeviceMap.isEmpty()) {
            return
        }
        /**
         * 独显和2*2显示低功耗view
         */
        val split = showEnergyView(getSplitMode(playManager.splitNumber))
        energyDeviceMap.entries.forEach {
            val winIndex = it.key
            val deviceInfo = it.value
            val snCode = deviceInfo.snCode
            // context!! throws if the controller has no context; the overlay starts with device
            // data only, and energy values arrive with the first refresh.
            val energy = EnergyView(context!!, baseUiProxy, winIndex, snCode, playManager)
            energy.visibility = if (split) View.VISIBLE else View.GONE
            energy.updateInfo(deviceInfo, null)
            energyViews[winIndex] = energy
            addEnergyCustomView(winIndex, energy)
        }
        executor = Executors.newSingleThreadExecutor()
        /**
         * 每2分钟刷新一次
         */
        launch(CustomDispatcher(executor!!)) {
            updateEnergyInfo()
            while (true) {
                delay(UPDATE_INTERVAL)
                updateEnergyInfo()
            }
        }
    }

    /**
     * 把协程派发到指定executor的Dispatcher
     * close时关闭ExecutorService，被拒绝的任务直接丢弃
     */
    class CustomDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher() {

        override fun close() {
            (executor as? ExecutorService)?.shutdown()
        }

        /**
         * A rejected task is dropped, so a coroutine dispatched here after shutdown simply never
         * resumes instead of throwing.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            try {
                executor.execute(block)
            } catch (ignore: RejectedExecutionException) {
            }
        }
    }


    @Suppress("unused")
    @ControllerAction
    fun handleMessage(
        code: String,
        params: Map<String, Any>,
    ) {
        // Only device update pushes are handled. The bundle's deviceId is compared with the stored
        // snCode of each tracked window, and every other code is ignored.
        when (code) {
            "DEVICE_ACTION_PUSH_UPDATE_DEVICE" -> {
                if (params["data"] is Bundle) {
                    val bundle = params["data"] as Bundle
                    if (bundle.containsKey("deviceId") && energyDeviceMap.isNotEmpty()) {
                        val deviceId = bundle.getString("deviceId")
                        if (!deviceId.isNullOrEmpty()) {
                            energyDeviceMap.entries.forEach {
                                val winIndex = it.key
                                val deviceInfo = it.value
                                val snCode = deviceInfo.snCode
                                if (deviceId == snCode && needShowEnergyView(deviceId)) {
                                    // State is read from the DeviceInfo stored at fetch time. An
                                    // offline device hides the overlay; otherwise the overlay is
                                    // shown and a full refresh is started for each matching
                                    // window.
                                    if (deviceInfo.state == DeviceInfo.DeviceState.Offline) {
                                        showEnergyCustomView(winIndex, false)
                                    } else {
                                        showEnergyCustomView(winIndex, true)
                                        energyViews[winIndex]?.updateInfo(deviceInfo, null)
                                        launch(Dispatchers.IO) {
                                            updateEnergyInfo()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 添加推送监听
     */
    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // The push watcher must be registered here and removed in onDetach, or pushes keep
        // reaching a detached controller; the window callback only passes double-clicks to the
        // default handling.
        PushModuleProxy.getInstance().addEventWatcher(pushWatcher)
        playManager.addControlListener(object : WindowEventCallback() {
            override fun onWindowDBClick(winIndex: Int, type: Int): Boolean {
                return super.onWindowDBClick(winIndex, type)
            }
        })
    }

    /**
     * 销毁推送监听
     */
    override fun onDetach() {
        super.onDetach()
        energyViews.clear()
        PushModuleProxy.getInstance().removeWatcher(pushWatcher)
    }

    @Suppress("unused")
    @ControllerAction
    fun onSplitChanged(splitMode: Int) {
        // The value is used as it comes, without getSplitMode, so it is compared directly against
        // the threshold of 2 and applied to every overlay at once.
        val show = showEnergyView(splitMode)
        /**
         * 切换画面的时候，显示当前的
         */
        energyViews.entries.forEach {
            it.value.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        // On play failure or network error, a tracked window whose device can preview has its
        // refresh button hidden 100 ms later. If the fragment or its view is gone, that window is
        // skipped.
        if (PlayEvent.PLAY_FAILED == status || PlayEvent.NET_ERROR == status) {
            energyDeviceMap.entries.forEach {
                /**
                 * 可预览的才自动切换
                 */
                if (winIndex == it.key && it.value.canPreview()) {
                    val view = fragment?.view ?: return@forEach
                    view.postDelayed({ playManager.hideRefreshButton(winIndex) }, 100L)
                }
            }
        }
    }

    /**
     * 移除所有的低功耗刷新
     */
    protected fun removeAllEnergyUpdate() {
        // Shutting down the executor stops the refresh loop as described in fetch4GLowPowerInfo.
        // Overlays are then removed through the key iterator, so the entries are deleted during
        // iteration without a concurrent modification error.
        executor?.shutdown()
        if (energyViews.isNotEmpty()) {
            val iterator = energyViews.keys.iterator()
            while (iterator.hasNext()) {
                val winTemple = iterator.next()
                removeEnergyCustomView(winTemple)
                iterator.remove()
            }
        }
        synchronized(energyDeviceMap) {
            energyDeviceMap.clear()
        }
    }

    @Suppress("unused")
    @ControllerAction
    fun removeChannels(indexList: List<Int>) {
        // Each index is removed from both maps, gets its open button back and loses its overlay;
        // untracked indices still get the open button and the overlay removal call.
        indexList.forEach {
            synchronized(energyDeviceMap) {
                energyDeviceMap.remove(it)
            }
            energyViews.remove(it)
            playManager.showOpenButton(it)
            removeEnergyCustomView(it)
        }
    }

    companion object {
        /**
         * 2 × 60 × 1000 = 120000 ms between energy refreshes.
         */
        private const val UPDATE_INTERVAL: Long = 2 * 60 * 1000L
        /**
         * Command strings passed to confirmDeviceSleepRequest: "2" accepts sleep now, "1" asks to
         * be reminded later.
         */
        private const val AGREE = "2"
        private const val REJECT = "1"
        private const val KEY_PLAY_WINDOW_CUSTOM_VIEW_ENERGY = "key_play_window_custom_view_energy"
    }
}

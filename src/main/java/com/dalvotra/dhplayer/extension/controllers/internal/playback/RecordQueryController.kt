/*
 * Drives day-by-day and month-by-month recording searches for the playback windows, and keeps a
 * date and record-type label in step with the selected window. Each window index has a
 * RecordSearchState in windowRecordMap holding its calendar, time range, record type, source and
 * results. The calendar dialog, the previous/next-day buttons, the refresh control and the
 * controller actions all lead into queryDayRecords. That method fans out one IO query per window
 * and collects the results on the main thread. The month view goes through queryMonthRecords,
 * which fills the dialog's per-day flags. onAttach must run before any query, since it creates the
 * progress/toast proxy.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.playback

import android.view.View
import androidx.fragment.app.Fragment
import calendar.CalendarDay
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.common.lazyFast
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import com.dalvotra.dhplayer.extension.ui.dialog.calendar.PlaybackCalendarDialog
import z2.ChannelCompat
import z2.RecordCompat
import z2.RecordQueryParam
import z2.RecordSearchState
import floating.PlayEvent
import linkage.ControllerAction
import player.WindowEventCallback
import toast.ToastUtils as ToastUtil
import util.TimeUtils
import player.floating.RecordInfoViews
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every launch and async here runs in MainScope, so await results and UI calls land on the main
 * thread, and cancelChildren() in onDetach stops whatever is still pending.
 */
class RecordQueryController : BasePlaybackController(), CoroutineScope by MainScope() {

    /**
     * Assigned in onAttach; queryDayRecords and queryMonthRecords call it straight away, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var baseUiProxy: IBaseUI

    /**
     * Null until playbackBindRecordControlView runs; setDateAndRecordType does nothing while it is
     * null.
     */
    private var controlViewHolder: RecordInfoViews? = null

    /**
     * Created once, on first access, and reused after that. It keeps that moment's date for every
     * later fallback label in onStatusChanged.
     */
    private val defaultCalendar by lazyFast { Calendar.getInstance() }

    /**
     * queryDayRecords copies recordType into the window state's totalCount and recordSource into
     * its selectedIndex.
     */
    data class DayQueryParam(val dateBean: CalendarDay, val recordType: Int, val recordSource: Int)

    /**
     * Every handler here acts on the selected window and does nothing when that window has no
     * channel bound.
     */
    private fun initControlView(holder: RecordInfoViews) {
        holder.layoutRecordInfo.setOnClickListener {
            val winIndex = playManager.getSelectedWindowIndex()
            channelMap[winIndex] ?: return@setOnClickListener
            showCalendarDialog(mapOf(winIndex to channelMap[winIndex]!!))
        }

        holder.btLastDay.setOnClickListener {
            val winIndex = playManager.getSelectedWindowIndex()
            if (!channelMap.containsKey(winIndex)) {
                return@setOnClickListener
            }
            val winRecordInfo = getOrCreateWindowRecordInfo(winIndex)
            val calendar = winRecordInfo.calendar
            // Calendar.add rolls across month and year boundaries, so day 1 minus one gives the
            // last day of the previous month. The window's stored calendar changes in place, and
            // the query without a DayQueryParam recomputes the day range from it.
            calendar.add(Calendar.DATE, -1)
            setDateAndRecordType(holder, winRecordInfo.totalCount, calendar)
            querySingleRecord(winIndex)
        }

        holder.btNextDay.setOnClickListener {
            val winIndex = playManager.getSelectedWindowIndex()
            if (!channelMap.containsKey(winIndex)) {
                return@setOnClickListener
            }
            val winRecordInfo = getOrCreateWindowRecordInfo(winIndex)
            val calendar = winRecordInfo.calendar
            calendar.add(Calendar.DATE, 1)
            setDateAndRecordType(holder, winRecordInfo.totalCount, calendar)
            querySingleRecord(winIndex)
        }

        /**
         * Shows today with record type 0 until a window supplies its own state.
         */
        setDateAndRecordType(holder, 0, Calendar.getInstance())
    }

    /**
     * Returns true without a lookup when deviceSupport says the source is not a record source.
     * Otherwise the device's online flag decides.
     */
    private fun checkDeviceOnlineBySource(recordSource: Int, channel: ChannelCompat): Boolean {
        val isRecordSource = deviceSupport.isRecordSource(recordSource)
        //如果是录像源跟设备有关 需要判断设备是否在线
        var isOnline = true
        if (isRecordSource) {
            isOnline = isDeviceOnline(channel)
        }
        return isOnline
    }

    /**
     * Returns true for non-record sources. Otherwise it needs at least one bound channel whose
     * device reports online, so an empty channelMap gives false. getDevice failures are swallowed
     * per channel and count as offline.
     */
    private fun hasOnlineDevice(recordSource: Int): Boolean {
        if (!deviceSupport.isRecordSource(recordSource)) {
            return true
        }
        var result = false
        for ((_, value) in channelMap) {
            try {
                val realDevice = deviceSupport.getDevice(value.deviceId)
                if (realDevice != null && realDevice.isOnline) {
                    result = true
                }
            } catch (ignore: Throwable) {
            }
        }
        return result
    }

    /**
     * Returns true, and marks every passed day as having no record, when no bound channel
     * qualifies. A channel qualifies when recordSource is 0 or its device is online. Example:
     * source 1 with two channels whose devices are both offline gives true and clears all days. An
     * empty channelMap also gives true.
     */
    private suspend fun checkRecordSource(recordSource: Int, dateBeans: List<CalendarDay>): Boolean {
        return withContext(Dispatchers.Default) {
            // 检测录像源：没有可查询的通道时返回 true
            var isday = channelMap.entries.none { (_, info) ->
                try {
                    val realDevice = deviceSupport.getDevice(info.deviceId)
                    // 录像源为 0 时与设备无关，否则设备在线才允许查询
                    recordSource == 0 || (realDevice != null && realDevice.isOnline)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (isday) {
                dateBeans.forEach { it.setHasRecord(false) }
            }
            isday
        }
    }

    /** 查询天录像 */
    fun queryDayRecords(
        channelMap: Map<Int, ChannelCompat>,
        dayQueryParam: DayQueryParam? = null,
        isReplace: Boolean = false
    ) {
        // The progress dialog is dismissed only inside the launched collector below.
        baseUiProxy.showProgressDialog()
        if (isReplace) {
            // 每个通道替换前 先删除之前的通道
            clearWindowRecordInfo()
            playManager.stopAll()
            // this.channelMap is the controller's own map, not the parameter, so the channels that
            // were bound before the replacement are removed.
            linkageService.removeChannels(this.channelMap.map { it.key })
        }
        // mutableMapOf keeps insertion order, so the collector awaits results in the same window
        // order in which the queries were started.
        var winRecordInfos = mutableMapOf<RecordSearchState, Deferred<Pair<Boolean, List<RecordCompat>?>>>()
        channelMap.forEach { (winIndex, info) ->
            val winRecordInfo = getOrCreateWindowRecordInfo(winIndex)
            // Without a param the window keeps its earlier type, source, channel and calendar.
            // Only the day range below is recomputed.
            dayQueryParam?.let {
                winRecordInfo.totalCount = it.recordType
                winRecordInfo.selectedIndex = it.recordSource
                winRecordInfo.channel = info
                winRecordInfo.calendar = toCalendar(it.dateBean)
            }
            // The day bounds from TimeUtils are divided by 1000 before they are stored.
            winRecordInfo.startTime = TimeUtils.startOfDay(winRecordInfo.calendar) / 1000
            winRecordInfo.endTime = TimeUtils.endOfDay(winRecordInfo.calendar) / 1000
            // All window queries start at once on IO. Each yields (flag, records): an offline
            // device and a thrown query both give (false, null).
            winRecordInfos[winRecordInfo] = async(Dispatchers.IO) {
                if (checkDeviceOnlineBySource(winRecordInfo.selectedIndex, info)) {
                    try {
                        // 如果设备在线
                        val records = deviceSupport.queryRecords(winRecordInfo)
                        Pair(true, records)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Pair(false, null) // 出错时返回null
                    }
                } else {
                    Pair(false, null) // 离线时返回null
                }
            }
        }

        // The results are awaited on the main thread. Offline and failed queries take the same
        // branch and count toward onFailCount. A (true, null) result takes neither branch.
        launch {
            var onFailCount = 0
            winRecordInfos.forEach { (winInfo, deferred) ->
                val res = deferred.await()
                val isOnLine = res.first
                val list = res.second
                if (list != null) {
                    // 查询成功
                    winInfo.records = list
                    // recordType here is the window index that getOrCreateWindowRecordInfo stored.
                    linkageService.playbackQueryDayRecordSuccess(winInfo.recordType)
                } else if (!isOnLine) {
                    // 查询失败，离线
                    winInfo.channel?.let {
                        val deviceId = it.deviceId
                        if (!deviceId.isNullOrEmpty()) {
                            linkageService.playbackQueryDayRecordDeviceOffline(deviceId)
                        }
                    }
                    onFailCount++
                }
            }
            baseUiProxy.dismissProgressDialog()
            // The toast shows only when every window failed. With no windows, it does not
            // show.
            if (winRecordInfos.isNotEmpty() && onFailCount == winRecordInfos.size) {
                baseUiProxy.toast(R.string.dh_play_calendar_record_null_by_channel_offline)
            }
        }

        // Runs before the launched collector, because MainScope dispatches that block to a later
        // main-thread turn.
        if (isReplace) playManager.selectWindow(0)

    }

    /** 查询月视图每天的录像 */
    fun queryMonthRecords(queryParam: RecordQueryParam, dateBeans: List<CalendarDay>, dialog: PlaybackCalendarDialog) {
        // Shows progress, then ends in one of three ways: refreshDays when checkRecordSource
        // already cleared the days, the error handler, or the flag array from checkPermissions.
        launch {
            baseUiProxy.showProgressDialog()
            var isday = checkRecordSource(queryParam.recordSource, dateBeans)
            if (isday) {
                baseUiProxy.dismissProgressDialog()
                dialog.refreshDays()
                return@launch
            }
            var queryError: Exception? = null
            // The result is null only on the catch path, where queryError is set, so the !! below
            // never meets that null. With no online device the dialog gets an empty array.
            val result = withContext(Dispatchers.IO) {
                if (hasOnlineDevice(queryParam.recordSource)) {
                    try {
                        deviceSupport.checkPermissions(queryParam)
                    } catch (e: Exception) {
                        queryError = e
                        null
                    }
                } else {
                    booleanArrayOf()
                }
            }
            baseUiProxy.dismissProgressDialog()
            // Copied into a val so the captured var can be smart-cast.
            val error = queryError
            if (error != null) {
                handleException(error, dialog)
            } else {
                dialog.setHasRecords(result!!)
            }
        }

    }

    /** 查询单个窗口的天录像 */
    private fun querySingleRecord(index: Int) {
        // The window must have a channel, or the !! throws NullPointerException. The button and
        // refresh paths check this first, but playbackQuerySingleRecord passes its index through
        // unchecked.
        queryDayRecords(mapOf(index to channelMap[index]!!))
    }

    private fun handleException(error: Exception, dialog: PlaybackCalendarDialog) {
        // A non-BusinessException maps to -1. Only errorCode 16 selects the no-right message. Both
        // branches clear the dialog's day flags.
        val err = (error as? BusinessException)?.errorCode ?: -1
        if (err == 16) {
            dialog.setHasRecords(booleanArrayOf())
            ToastUtil.makeText(context, R.string.dh_play_calendar_record_null_by_channel_no_right, 0).show()
        } else {
            dialog.setHasRecords(booleanArrayOf())
            ToastUtil.makeText(context, R.string.dh_play_calendar_record_is_null, 0).show()
        }
    }

    /**
     * The type name comes from the playConfig entry whose type equals recordType, and falls back
     * to the "all" string. MONTH is zero-based, so a MONTH of 2 is shown as 3.
     */
    private fun setDateAndRecordType(h: RecordInfoViews?, recordType: Int = 0, calendar: Calendar) {
        if (h == null || context == null) return
        var playConfig = playConfig

        val type = playConfig.provideChannels(context!!).find { t ->
            t.type == recordType
        }
        h.tvRecordType.setText(type?.name ?: context!!.getString(R.string.record_type_all))
        h.tvDate.setText(
            String.format(
                context!!.getString(R.string.dh_play_calendar_date_day),
                calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE]
            )
        )
    }

    /**
     * A new state gets the window index as its recordType, and that value is later passed to
     * playbackQueryDayRecordSuccess.
     */
    private fun getOrCreateWindowRecordInfo(winIndex: Int): RecordSearchState {
        var winRecordInfo = windowRecordMap.get(winIndex)
        if (winRecordInfo == null) {
            winRecordInfo = RecordSearchState()
            winRecordInfo.recordType = winIndex
            windowRecordMap.put(winIndex, winRecordInfo)
        }
        return winRecordInfo as RecordSearchState
    }

    /**
     * A null device or an exception from getDevice both leave the result false.
     */
    private fun isDeviceOnline(channel: ChannelCompat): Boolean {
        var isOnline = false
        try {
            val realDevice = deviceSupport.getDevice(channel.deviceId)
            isOnline = realDevice?.isOnline ?: isOnline
        } catch (ignore: Exception) {
        }
        return isOnline
    }

    private fun clearWindowRecordInfo() {
        windowRecordMap.clear()
    }

    /**
     * The dialog always uses the selected window's state for its initial source and record info,
     * even when channels covers more windows.
     */
    private fun showCalendarDialog(
        channels: Map<Int, ChannelCompat> = channelMap,
        selectChannels: Boolean = false
    ) {
        val currentIndex = playManager.getSelectedWindowIndex()
        val winRecordInfo = getOrCreateWindowRecordInfo(currentIndex)
        // The floating view is hidden while the dialog is open and restored with null in the
        // dismiss listener.
        linkageService.playbackHideFloating(true)
        // 如果 selectedIndex 还没初始化，延迟到这里获取一次
        if (winRecordInfo.selectedIndex == -1) {
            // A selectedIndex of -1 means not yet set. It is filled once from the stream type and
            // kept afterwards.
            winRecordInfo.selectedIndex = deviceSupport.getStreamType(context!!)
        }
        val dialog = PlaybackCalendarDialog.newInstance(winRecordInfo.selectedIndex)

        dialog.setDismissListener {
            linkageService.playbackHideFloating(null)
        }
        dialog.setRecordInfo(winRecordInfo)
        dialog.setDateSelectListener(object : PlaybackCalendarDialog.DateSelectListener {
            override fun onDateSelect(
                dateBean: CalendarDay,
                recordType: Int,
                source: Int
            ) {
                dialog.dismiss()
                setDateAndRecordType(controlViewHolder, recordType, toCalendar(dateBean))
                queryDayRecords(
                    channels,
                    DayQueryParam(dateBean, recordType, source),
                    selectChannels
                )
                linkageService.playbackQueryDayRecordsConfirm()
            }

            override fun onMonthChanged(
                year: Int,
                month: Int,
                recordType: Int,
                source: Int,
                dateBeans: List<CalendarDay>,
                dialog: PlaybackCalendarDialog
            ) {
                // The month query covers every channel in channels, not only the selected window.
                val channelNos = channels.values.map { it.channelId }
                val queryParam = RecordQueryParam(channelNos, recordType, source, year, month)
                queryMonthRecords(queryParam, dateBeans, dialog)
            }
        })
        // Requires an attached fragment; fragment!! throws otherwise.
        dialog.show(fragment!!.childFragmentManager, "PlaybackCalendarDialog")
    }

    /**
     * The month is passed unchanged, so CalendarDay's month is read as Calendar's zero-based
     * month, which matches how selectChannels fills it. The time of day stays at the current time.
     */
    fun toCalendar(dateBean: CalendarDay): Calendar {
        return Calendar.getInstance().apply {
            set(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay())
        }
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(this@RecordQueryController.context)
        // A no-op when the view holder has not been bound yet.
        setDateAndRecordType(controlViewHolder, 0, Calendar.getInstance())

        playManager.addControlListener(object : WindowEventCallback(){
            override fun onControlClick(winIndex: Int, control: ControlType) {
                super.onControlClick(winIndex, control)
                if (ControlType.Control_Refresh != control && ControlType.Control_Reflash != control) return
                // Re-queries only a window that is neither ready nor reconnecting and has a
                // channel.
                if (playManager.isReady(winIndex) || playManager.isReconnecting(winIndex)) return
                if (channelMap[winIndex] == null) return
                querySingleRecord(winIndex)
            }

            override fun onPageChange(pageIndex: Int, pageWinIndex: Int, winIndex: Int) {
                super.onPageChange(pageIndex, pageWinIndex, winIndex)

                // The label is refreshed from the selected window only when winIndex is 0. A
                // missing state is created as a side effect.
                if (winIndex == 0) {
                    val winRecordInfo = getOrCreateWindowRecordInfo(playManager.getSelectedWindowIndex())
                    setDateAndRecordType(
                        controlViewHolder, winRecordInfo.totalCount,
                        winRecordInfo.calendar
                    )
                }
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Unlike cancel(), cancelChildren leaves the scope's Job active, so queries can launch
        // again after a re-attach.
        coroutineContext.cancelChildren()
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)

        if (PlayEvent.SELECT == status) {
            val currentIndex = playManager.getSelectedWindowIndex()
            // This reads without creating, so a window with no state shows type 0 and
            // defaultCalendar.
            val winRecordInfo = getWindowRecordInfo(currentIndex)
            if (winRecordInfo != null) {
                setDateAndRecordType(
                    controlViewHolder, winRecordInfo.totalCount,
                    winRecordInfo.calendar
                )
            } else {
                setDateAndRecordType(
                    controlViewHolder, 0,
                    defaultCalendar
                )
            }
        }
    }

    @ControllerAction
    fun playbackBindRecordControlView(controlViewHolder: RecordInfoViews) {
        this.controlViewHolder = controlViewHolder
        // setOnClickListener replaces earlier listeners, so binding again does not stack handlers.
        initControlView(controlViewHolder)
    }

    @ControllerAction
    fun playbackQuerySingleRecord(index: Int) {
        querySingleRecord(index)
    }

    @ControllerAction
    fun playbackStartPlayRecords(records: List<RecordCompat>, keyword: String?) {
        val activeIndex = playManager.getSelectedWindowIndex()
        controlViewHolder?.let { h ->
            h.layoutRecordInfo.visibility = View.GONE
            h.btLastDay.visibility = View.GONE
            h.btNextDay.visibility = View.GONE
        }
        val winRecordInfo = getOrCreateWindowRecordInfo(activeIndex)
        winRecordInfo.channel = channelMap[activeIndex]
        winRecordInfo.records = records
        val calendar = Calendar.getInstance()
        // records must be non-empty; first() throws otherwise. The first record's startTime
        // becomes the window's calendar in milliseconds.
        calendar.timeInMillis = records.first().startTime
        winRecordInfo.calendar = calendar
        winRecordInfo.keyword = keyword
        linkageService.playbackQueryDayRecordSuccess(winRecordInfo.recordType)
    }

    @ControllerAction
    fun addChannel() {
        val winIndex = playManager.getSelectedWindowIndex()
        channelMap[winIndex] ?: return
        showCalendarDialog(mapOf(winIndex to channelMap[winIndex]!!))
    }

    @ControllerAction
    fun selectChannels() {
        val currentCalendar = Calendar.getInstance()
        val dateBean = CalendarDay()
        // winIndex here holds today's day of month, not a window index.
        val winIndex = currentCalendar.get(Calendar.DATE)
        dateBean.setYear(currentCalendar.get(Calendar.YEAR))
        dateBean.setMonth(currentCalendar.get(Calendar.MONTH))
        dateBean.setDayText(winIndex.toString())
        dateBean.setDay(winIndex)
        dateBean.setWeekDay(currentCalendar.get(Calendar.DAY_OF_WEEK))
        dateBean.setSelected(true)
        dateBean.setToday(true)
        setDateAndRecordType(controlViewHolder, 0, toCalendar(dateBean))
        // Queries every bound channel for today with type 0 and source 1, replacing the current
        // windows and selecting window 0.
        queryDayRecords(channelMap, DayQueryParam(dateBean, 0, 1), true)
        linkageService.playbackQueryDayRecordsConfirm()
    }
}

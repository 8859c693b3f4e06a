/*
 * Drives the playback seek bar and its back, forward and stop buttons for the selected player
 * window. It keeps one SeekBarHelper and one SeekViewHolder per orientation, keyed by a Boolean.
 * Frame callbacks from playManager push the current playback time into every helper, clamped to
 * the record day. User seeks from the bar or the buttons all go through seek(), which drops
 * requests for any window other than the selected one. Coroutines run in mainScope; onDetach
 * cancels them and removes the frame listener.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.playback

import android.view.View
import androidx.fragment.app.Fragment
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.BasePlaybackController
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import linkage.ControllerAction
import player.PlayerCallback
import player.floating.SeekBarHelper
import player.floating.SeekViewHolder
import floating.PlayEvent
import util.AnimationUtils2
import util.TimeUtils
import z2.RecordCompat

/**
 * Acts as its own CoroutineScope, so each bare launch call runs in mainScope on the main
 * dispatcher.
 */
class SeekController : BasePlaybackController(), CoroutineScope {

    private val mainScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * The key is isLandscape: true holds the landscape helper and false the portrait one. Binding
     * the same orientation again replaces the old entry.
     */
    private val seekBarHelperMap = mutableMapOf<Boolean, SeekBarHelper>()
    private val seekViewHolderMap = mutableMapOf<Boolean, SeekViewHolder>()

    private lateinit var baseUiProxy: IBaseUI

    /**
     * While true, onTouchCancel returns false at once and leaves the cancel view untouched.
     */
    private var isCapturingRecord = false

    /**
     * Holds the exact callback instance added in onAttach, so onDetach can remove that same
     * instance.
     */
    private var frameListener: PlayerCallback? = null
    /**
     * All three buttons start disabled; onStatusChanged enables them once the selected window has
     * an entry in channelMap. Each click handler reads the selected window at click time, not at
     * bind time.
     */
    private fun initSeekButton(holder: SeekViewHolder) {
        holder.backoffView?.isEnabled = false
        holder.forwardView?.isEnabled = false
        holder.stopView?.isEnabled = false
        holder.backoffView?.setOnClickListener {
            val winIndex = playManager.getSelectedWindowIndex()
            val cameraInfo = playManager.getCameraInfo(winIndex) ?: return@setOnClickListener
            val dRecordInfo = getWindowRecordInfo(winIndex) ?: return@setOnClickListener
            val baseStartTime = cameraInfo.playbackTime
            // Seeks only when the day has records. The target is 15 earlier but no earlier than
            // the start of the record's day, divided by 1000 to match playbackTime's unit.
            // Example: day start 1000 and playbackTime 1010 give 995, which is clamped to 1000.
            if (!dRecordInfo.records.isNullOrEmpty()) {
                seek(
                    winIndex, (baseStartTime - 15).coerceAtLeast(
                        TimeUtils.startOfDay(dRecordInfo.calendar) / 1000
                    )
                )
            }
        }

        holder.forwardView?.setOnClickListener {
            val winIndex = playManager.getSelectedWindowIndex()
            val cameraInfo = playManager.getCameraInfo(winIndex) ?: return@setOnClickListener
            val dRecordInfo = getWindowRecordInfo(winIndex) ?: return@setOnClickListener
            val baseStartTime = cameraInfo.playbackTime
            // Mirrors the back button: 15 later, clamped to the end of the record's day.
            if (!dRecordInfo.records.isNullOrEmpty()) {
                seek(
                    winIndex, (baseStartTime + 15).coerceAtMost(
                        TimeUtils.endOfDay(dRecordInfo.calendar) / 1000
                    )
                )
            }
        }

        holder.stopView?.setOnClickListener {
            // With no channel bound to any window, the click does nothing.
            if (channelMap.isEmpty()) return@setOnClickListener
            val winIndex = playManager.getSelectedWindowIndex()
            linkageService.playbackStopSingle(winIndex)
            val dRecordInfo = getWindowRecordInfo(winIndex)
            if (dRecordInfo != null) {
                val calendar = dRecordInfo.calendar
                // Moves each helper's progress to the start of the first record, kept inside the
                // day. With no records, progress goes to 0.
                for (helper in seekBarHelperMap.entries) {
                    var seekTime = 0L
                    val recordList = dRecordInfo.dstInfo.recordList
                    if (!recordList.isNullOrEmpty()) {
                        seekTime = recordList[0].startTime
                        val dayStart = TimeUtils.startOfDay(calendar) / 1000L
                        val dayEnd = TimeUtils.endOfDay(calendar) / 1000L
                        if (seekTime < dayStart) {
                            seekTime = dayStart
                        }
                        if (seekTime > dayEnd) {
                            // A first record that starts after the day's end sends progress to the
                            // day's start, not to its end.
                            seekTime = dayStart
                        }
                    }
                    helper.value.updateProgress(winIndex, calendar, seekTime)
                    dRecordInfo.reset()
                }
            }
        }
    }

    /**
     * One callback instance is shared by both orientation helpers.
     */
    private val onSeekListener = object : SeekBarHelper.Callback() {
        override fun onSeekBarStop(winIndex: Int, seekTime: Long, dragging: Boolean) {
            super.onSeekBarStop(winIndex, seekTime, dragging)
            // Intermediate drag updates do not seek; only the call with dragging false does. It
            // seeks the selected window, not the callback's winIndex.
            if (dragging) return

            seek(playManager.getSelectedWindowIndex(), seekTime)
        }

        // With isCancel true, the gesture is ending: the cancel view is hidden and its selected
        // state is returned. Otherwise the view is shown, and it is selected while the finger is
        // inside a band above the bar.
        override fun onTouchCancel(
            xPosition: Float,
            yPosition: Float,
            winIndex: Int,
            isCancel: Boolean,
        ): Boolean {
            if (isCapturingRecord) return false
            val holder = seekViewHolderMap[isLandscape]
            val cancelView = holder?.cancelView ?: return false

            if (isCancel) {
                val isSelect = cancelView.isSelected
                if (cancelView.visibility == View.VISIBLE) {
                    cancelView.resetSize()
                    cancelView.visibility = View.GONE
                    AnimationUtils2.startAlphaAnimation(cancelView, 1f, 0f)
                }

                return isSelect
            } else {
                if (cancelView.visibility == View.GONE) {
                    cancelView.visibility = View.VISIBLE
                    AnimationUtils2.startAlphaAnimation(cancelView, 0f, 1f)
                }

                if (yPosition < 0f) {
                    val loc = IntArray(2)
                    cancelView.getLocationOnScreen(loc)
                    val width = cancelView.measuredWidth
                    val height = cancelView.measuredHeight
                    // Offset is 30 scaled by screen density. Example: density 3 gives 90; with a
                    // view height of 60, y = -120 selects the view because 90 < 120 < 150,
                    // provided x lies within the view's on-screen horizontal span.
                    val offsetX = 30 * baseUiProxy.screenDensity
                    // Select the cancel view while the finger is dragged up over it
                    if (abs(yPosition) > offsetX && abs(
                            yPosition
                        ) < height + offsetX && xPosition > loc[0] && xPosition < loc[0] + width
                    ) {
                        if (!cancelView.isSelected) {
                            cancelView.isSelected = true
                        }
                        return super.onTouchCancel(xPosition, yPosition, winIndex, isCancel)
                    }

                    // Outside the band, any earlier selection is cleared.
                    if (cancelView.isSelected) {
                        cancelView.isSelected = false
                    }
                }
            }
            return super.onTouchCancel(xPosition, yPosition, winIndex, isCancel)
        }
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        // Must be set here, before toast or screenDensity is read through it.
        baseUiProxy = BaseUiImpl(context)
        val listener = object : PlayerCallback() {
            override fun onPlayerTimeAndStamp(winIndex: Int, time: Long, timeStamp: Long) {
                super.onPlayerTimeAndStamp(winIndex, time, timeStamp)
                // Hands the work to mainScope. Progress is updated only when the current
                // orientation's helper is not dragging, the selected window is ready, and the
                // frame belongs to the selected window.
                launch {
                    val winIndex1 = playManager.getSelectedWindowIndex()
                    val dragging = seekBarHelperMap[isLandscape]?.isDragging() == true
                    if (!dragging && playManager.isReady(winIndex1) && winIndex == winIndex1) {
                        val dRecordInfo = getWindowRecordInfo(winIndex1) ?: return@launch
                        var seekTime = time
                        val calendar = dRecordInfo.calendar
                        // With records present, time is clamped into the day. Example: day start
                        // 86400 and time 86000 give 86400.
                        if (dRecordInfo.records.isNotEmpty()) {
                            val dayStart = TimeUtils.startOfDay(calendar) / 1000L
                            val dayEnd = TimeUtils.endOfDay(calendar) / 1000L
                            if (seekTime < dayStart) {
                                seekTime = dayStart
                            }

                            if (seekTime > dayEnd) {
                                seekTime = dayEnd
                            }
                        }
                        for (value in seekBarHelperMap.values) {
                            value.updateProgress(winIndex1, calendar, seekTime)
                        }
                    }
                }
            }
        }
        frameListener = listener
        playManager.addFrameListener(listener)
    }

    /**
     * Each removed window is refreshed in both orientation helpers.
     */
    override fun onChannelsRemoved(indexList: List<Int>) {
        super.onChannelsRemoved(indexList)
        for (index in indexList) {
            for (value in seekBarHelperMap.values) {
                value.refreshWindow(index)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        frameListener?.let { playManager.removeFrameListener(it) }
        frameListener = null
        // cancelChildren cancels running launches but keeps the scope's job alive, so a later
        // attach can still launch.
        coroutineContext.cancelChildren()
    }

    /**
     * Ignores windows that are not selected and windows without a channel. The aligned stream time
     * is set only when the window is ready, but seekTo is always called.
     */
    private fun seek(winIndex: Int, seekTime: Long) {
        val currentIndex = playManager.getSelectedWindowIndex()
        if (winIndex != currentIndex) return

        val info = channelMap[winIndex] ?: return
        try {
            if (playManager.isReady(winIndex)) {
                playManager.setStreamTime(
                    winIndex,
                    deviceSupport.alignTime(seekTime, info.deviceId)
                )
            }
            playManager.seekTo(winIndex, seekTime)
        } catch (be: BusinessException) {
            // A BusinessException is printed and swallowed; other exceptions propagate to the
            // caller.
            be.printStackTrace()
        }
    }

    override fun onStatusChanged(winIndex: Int, status: PlayEvent) {
        super.onStatusChanged(winIndex, status)
        val currentIndex = playManager.getSelectedWindowIndex()
        val dRecordInfo = getWindowRecordInfo(currentIndex)
        // On SELECT, the bar shows the new window. With no record info it shows time -1. With
        // record info but a playbackTime of 0 or no camera info, it shows the calendar day.
        // Otherwise it shows the playback time.
        if (PlayEvent.SELECT == status) {
            if (dRecordInfo == null) {
                for (helper in seekBarHelperMap.values) {
                    helper.showTime(currentIndex, -1)
                }
            } else {
                val cameraInfo = playManager.getCameraInfo(currentIndex)
                val time = cameraInfo?.playbackTime ?: 0L
                if (time == 0L) {
                    for (entry in seekBarHelperMap.values) {
                        entry.showWindow(currentIndex, dRecordInfo.calendar)
                    }
                } else {
                    for (value in seekBarHelperMap.values) {
                        value.showTime(currentIndex, time)
                    }
                }
            }
        }
        // Button enable state is refreshed on every status change, not only on SELECT.
        val enable = channelMap.containsKey(playManager.getSelectedWindowIndex())
        for (holder in seekViewHolderMap.values) {
            holder.backoffView?.isEnabled = enable
            holder.stopView?.isEnabled = enable
            holder.forwardView?.isEnabled = enable
        }
    }

    /*----------------- Playback Action --------------------*/

    @ControllerAction
    fun playbackBindSeekView(seekViewHolder: SeekViewHolder, isLandscape: Boolean) {
        // Binding landscape before portrait makes the !! lookup below throw, so the false entry
        // must be bound first.
        initSeekButton(seekViewHolder)
        seekViewHolderMap[isLandscape] = seekViewHolder
        val helper = SeekBarHelper(seekViewHolder, isLandscape)
        helper.setListener(onSeekListener)
        seekBarHelperMap[isLandscape] = helper
        // The landscape helper takes over the state of the portrait one
        if (isLandscape) helper.copyStateFrom(seekBarHelperMap[false]!!)
    }

    @ControllerAction
    fun playbackQueryDayRecordSuccess(winIndex: Int) {
        // Without record info for the window, nothing happens.
        val dRecordInfo = getWindowRecordInfo(winIndex) ?: return
        launch {
            // On an empty day, the window is refreshed and a toast names the date. Calendar months
            // are 0-based, so 1 is added. A selectedIndex of 1 picks the device message; any other
            // value picks the platform message.
            val result = if (dRecordInfo.records.isEmpty()) {
                for (value in seekBarHelperMap.values) {
                    value.refreshWindow(winIndex)
                }
                val calendar = dRecordInfo.calendar
                val strRes = if (dRecordInfo.selectedIndex == 1) R.string.dh_play_calendar_device_record_is_null else R.string.dh_play_calendar_platform_record_is_null
                baseUiProxy.toast(
                    String.format(
                        context!!.getString(strRes),
                        String.format(
                            context!!.getString(R.string.dh_play_calendar_date_day),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    )
                )
                // Returning here ends the launch block, so playback starts but dstInfo and the
                // helpers' records are not updated for an empty day.
                return@launch startPlayback(dRecordInfo)
            } else withContext(Dispatchers.Default) {
                // Builds the record result on the Default dispatcher, then resumes in mainScope
                // for the UI updates.
                deviceSupport.buildRecordResult(
                    dRecordInfo.records,
                    dRecordInfo.channel!!.deviceId
                )
            }
            dRecordInfo.dstInfo = result
            // Each helper receives the records, flagged with whether this window is the selected
            // one, and a lambda that colours each record.
            for (helper in seekBarHelperMap.values) {
                helper.updateRecord(
                    winIndex,
                    dRecordInfo.calendar,
                    result,
                    winIndex == playManager.getSelectedWindowIndex(),
                ) { r: RecordCompat -> deviceSupport.getRecordColor(context!!, r) }
            }
            startPlayback(dRecordInfo)
        }
    }

    /**
     * Pushes the selected window's calendar date to both helpers; does nothing if that window has
     * no record info.
     */
    @ControllerAction
    fun playbackQueryDayRecordsConfirm() {
        val winIndex = playManager.getSelectedWindowIndex()
        getWindowRecordInfo(winIndex)?.let { dRecordInfo ->
            for (helper in seekBarHelperMap.values) {
                helper.updateDate(winIndex, dRecordInfo.calendar)
            }
        }
    }
}

/*
 * Drives one shared DateSeekBar and an optional time label for several player windows, keeping a
 * SeekBarDateInner for each window index with its day, record segments, zoom scale and progress.
 * Callers push data through updateRecord, updateProgress and updateDate. They switch the bar
 * between windows with showWindow or showTime, which replay the stored state through
 * applyWindowState. Bar events come back through the listener overrides, which save scale and
 * progress, track dragging and forward to the optional Callback. copyStateFrom takes over another
 * helper's window states and its current index.
 */
package player.floating

import android.graphics.Color
import android.util.Pair
import android.widget.TextView
import com.dalvotra.base.common.lazyFast
import com.dalvotra.ui.seekbar.ClipRect
import com.dalvotra.ui.seekbar.DateSeekBar
import java.util.Calendar
import z2.DSTRecordCompat
import z2.RecordCompat
import util.TimeUtils

class SeekBarHelper(
    seekViewHolder: SeekViewHolder,
    isLandscape: Boolean
) : DateSeekBar.OnSeekBarChangeListener {
    private val seekBar: DateSeekBar = seekViewHolder.seekBar
    private val timeView: TextView? = seekViewHolder.tvControlTime

    /**
     * Entries are keyed by window index, are created on demand by getWindowState and are never
     * removed.
     */
    private val windowStates = mutableMapOf<Int, SeekBarDateInner>()
    /**
     * Computed once on first read and kept for the helper's lifetime, so it still holds the first
     * day's value after midnight.
     */
    private val todayStartSeconds: Lazy<Long> = lazyFast { TimeUtils.startOfDay(Calendar.getInstance()) }

    /**
     * The window the bar currently shows; updateProgress touches the bar and the label only for
     * this index.
     */
    private var currentWinIndex: Int = 0
    private var listener: Callback? = null
    /**
     * True from onSeekBarStart until onSeekBarStop or onStopZoom.
     */
    private var isDragging: Boolean = false

    /**
     * Both orientations start at window 0 and register this helper as listener; portrait shades
     * the margin with alpha 102 of 255.
     */
    init {
        if (isLandscape) {
            seekBar.setWinIndex(0)
            seekBar.setPortrait(false)
            seekBar.setOnSeekBarChangeListener(this)
            seekBar.setFillGroundMarginColor(Color.TRANSPARENT)
        } else {
            seekBar.setWinIndex(0)
            seekBar.setPortrait(true)
            seekBar.setOnSeekBarChangeListener(this)
            seekBar.seekTime
            seekBar.setShaderFillGroundMarginColor(Color.argb(102, 0, 0, 0))
        }
    }

    /**
     * Record times are taken as seconds and turned into offsets from the calendar's day start,
     * which is passed as the third argument. For example, a start of 86400 s and a record from
     * 90000 to 93600 give 3600 to 7200.
     */
    private fun buildSegments(
        calendar: Calendar,
        records: List<RecordCompat>,
        transformColor: (RecordCompat) -> Int
    ): ArrayList<ClipRect> {
        val arrayList = ArrayList<ClipRect>()
        for (record in records) {
            val timeInMillis = calendar.timeInMillis / 1000
            val rect = ClipRect(
                record.startTime - timeInMillis,
                record.endTime - timeInMillis,
                timeInMillis
            )
            rect.setColor(transformColor(record))
            arrayList.add(rect)
        }
        return arrayList
    }

    /**
     * Returns a new Calendar at local midnight of the day holding millisTime; for example,
     * 14:30:15.250 becomes 00:00:00.000 on the same date.
     */
    private fun startOfDay(millisTime: Long) = Calendar.getInstance()
        .apply { timeInMillis = millisTime }
        .apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    /**
     * An unseen window gets a stored state at today's midnight with scale 1 and progress 0, so
     * this never returns null.
     */
    private fun getWindowState(winIndex: Int): SeekBarDateInner =
        windowStates.getOrPut(winIndex) { SeekBarDateInner(startOfDay(System.currentTimeMillis())) }

    private fun getTodayStartSeconds(): Long = todayStartSeconds.value

    /**
     * Sets startDate, then pushes date, segments, scale and progress onto the bar, which holds
     * only one window's view at a time.
     */
    private fun applyWindowState(winIndex: Int, calendar: Calendar): SeekBarDateInner {
        return getWindowState(winIndex).apply {
            startDate = calendar
            seekBar.setStartDate(startDate)
            seekBar.setClipRects(clipRects)
            seekBar.setScale(scale)
            seekBar.setProgress(progress)
        }
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    /**
     * Nothing changes if the other helper has no states. Otherwise both maps share the same state
     * objects, entries for other indices here are kept, and the current window is replayed.
     */
    fun copyStateFrom(seekBarHelper: SeekBarHelper) {
        val windowStates = seekBarHelper.windowStates
        if (windowStates.isNotEmpty()) {
            this.windowStates.putAll(windowStates)
            isDragging = seekBarHelper.isDragging()
            currentWinIndex = seekBarHelper.currentWinIndex
            windowStates[currentWinIndex]?.let { applyWindowState(currentWinIndex, it.startDate) }
        }
    }

    /**
     * Makes winIndex current with progress 1.0 and labels it with that day's start time.
     */
    fun showWindow(winIndex: Int, calendar: Calendar) {
        windowStates[winIndex] = getWindowState(winIndex).apply {
            startDate = calendar
            progress = 1.0F
        }
        timeView?.text = TimeUtils.formatClockTime(TimeUtils.startOfDay(getWindowState(winIndex).startDate))
        applyWindowState(winIndex, calendar)
        currentWinIndex = winIndex
    }

    /**
     *  更新时间
     *  @param winIndex 窗口索引
     *  @param time 时间戳(秒)
     */
    fun showTime(winIndex: Int, time: Long) {
        // With stored state, selects the window, shows time converted from seconds to milliseconds
        // and replays the state. Without state, clears the segments and shows the cached start of
        // today. In both cases the window becomes current.
        windowStates[winIndex]?.let {
            seekBar.setWinIndex(winIndex)
            timeView?.text = TimeUtils.formatClockTime(time * 1000)
            applyWindowState(winIndex, it.startDate)
        } ?: run {
            seekBar.updateClipRects(emptyList(), true)
            timeView?.text = TimeUtils.formatClockTime(getTodayStartSeconds())
        }
        currentWinIndex = winIndex
    }

    /**
     * 更新当天的录像文件
     */
    fun updateRecord(
        winIndex: Int, windowCalendar: Calendar, dstRecord: DSTRecordCompat, isClip: Boolean,
        transformColor: (RecordCompat) -> Int
    ) {
        val list = dstRecord.recordList
        val dstOffset = dstRecord.dstOffset
        // A null or empty list returns early and leaves the window's old segments in place.
        if (list.isNullOrEmpty()) return
        val windowState = getWindowState(winIndex)
        windowState.startDate = startOfDay(list[0].startTime)
        seekBar.setDstTimeChange(Pair(dstOffset.first, dstOffset.second))
        // Segments are measured from local midnight of windowCalendar's day.
        windowState.startDate = startOfDay(TimeUtils.startOfDay(windowCalendar))
        val buildSegments = buildSegments(windowState.startDate, list, transformColor)
        windowState.clipRects = buildSegments
        windowStates[winIndex] = windowState
        // Segments are always stored but reach the bar now only when isClip is true; otherwise
        // they appear on the next applyWindowState for this window.
        if (isClip) {
            seekBar.setClipRects(buildSegments)
        }
    }

    fun isDragging() = isDragging

    /**
     * 更新录像时间 时间应当是自然时间戳(秒)
     */
    fun updateProgress(winIndex: Int, calendar: Calendar, time: Long) {
        // Progress is seconds since midnight. For example, a midnight of 1_000_000_000 ms and a
        // time of 1_003_600 s give 3600.0.
        val sec = (time - TimeUtils.startOfDay(calendar) / 1000).toFloat()
        if (currentWinIndex == winIndex) timeView?.text = TimeUtils.formatClockTime(time * 1000)
        val windowState = getWindowState(winIndex).apply {
            startDate = calendar
            progress = sec
        }
        // The state is saved for every window, but only the current one updates the bar; clip
        // rects are set only when they differ by equals.
        if (currentWinIndex != winIndex) return
        val clipRects = windowState.clipRects
        if (seekBar.getClipRects() != clipRects) {
            seekBar.setClipRects(clipRects)
        }
        seekBar.setProgress(windowState.progress)
    }

    /**
     * Keeps segments, scale and progress, and replays onto the bar even when winIndex is not the
     * current window.
     */
    fun updateDate(winIndex: Int, calendar: Calendar) {
        windowStates[winIndex] = getWindowState(winIndex).apply { startDate = calendar }
        timeView?.text = TimeUtils.formatClockTime(TimeUtils.startOfDay(getWindowState(winIndex).startDate))
        applyWindowState(winIndex, calendar)
    }

    /**
     * The bar's second argument says whether this window is the one on display.
     */
    fun refreshWindow(winIndex: Int) {
        windowStates[winIndex]?.clipRects = emptyList()
        seekBar.updateClipRects(emptyList(), winIndex == currentWinIndex)
    }

    override fun onTouchCancel(
        bar: DateSeekBar?,
        xPosition: Float,
        yPosition: Float,
        winIndex: Int,
        isCancel: Boolean
    ): Boolean {
        return listener?.onTouchCancel(xPosition, yPosition, winIndex, isCancel) ?: false
    }

    override fun onChangeShader(bar: DateSeekBar?, time: Long, time1: Long, i: Int) {
        listener?.onChangeShader(i, time, time1)
    }

    /**
     * Saving the scale lets applyWindowState restore the zoom after a window switch.
     */
    override fun onStopZoom(bar: DateSeekBar?, scale: Float, i: Int) {
        isDragging = false
        getWindowState(i).scale = scale
        listener?.onStopZoom(i, scale)
    }

    override fun onStartZoom(bar: DateSeekBar?, f: Float, f1: Float, i: Int) {
    }

    override fun onSeekChangeTime(bar: DateSeekBar?, timeText: String?, progress: Float, i: Int) {
        listener?.onSeekChangeTime(i, timeText)
        timeView?.text = timeText
        // The dragged position is kept for later replays of this window.
        getWindowState(i).progress = progress
    }

    override fun onSeekBarStart(bar: DateSeekBar?, f: Float, f1: Float, i: Int) {
        isDragging = true
        listener?.onSeekBarStart(i)
    }

    override fun onSeekBarStop(bar: DateSeekBar?, time: Long, i: Int, fromUser: Boolean) {
        isDragging = false
        listener?.onSeekBarStop(i, time, fromUser)
    }

    override fun onZooming(bar: DateSeekBar?, f: Float, f1: Float, i: Int) {
    }

    /**
     * equals and hashCode use only startDate, so two states for the same day are equal whatever
     * their segments, scale or progress.
     */
    class SeekBarDateInner(startDate: Calendar) {
        var scale: Float = 1f
        var progress = 0f
        var startDate: Calendar = startDate
        var clipRects: List<ClipRect>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeekBarDateInner) return false
            if (startDate != other.startDate) return false
            return true
        }

        override fun hashCode(): Int {
            return startDate.hashCode()
        }

        override fun toString(): String {
            return "SeekBarDateInner(startDate=$startDate)"
        }
    }

    /**
     * Every method has an empty default, so a subclass overrides only what it needs; onTouchCancel
     * returns false, which is also what the helper returns without a listener.
     */
    abstract class Callback {
        open fun onStopZoom(winIndex: Int, scale: Float) {}

        open fun onSeekBarStart(winIndex: Int) {}

        open fun onTouchCancel(xPosition: Float, yPosition: Float, winIndex: Int, isCancel: Boolean) = false

        open fun onSeekBarStop(winIndex: Int, value: Long, fromUser: Boolean) {}

        open fun onSeekChangeTime(winIndex: Int, value: String?) {}

        open fun onChangeShader(winIndex: Int, firstValue: Long, valueOn: Long) {}
    }
}

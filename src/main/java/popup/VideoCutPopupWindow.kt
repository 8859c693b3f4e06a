/*
 * Shows a popup over the playback seek bar where the user sets a clip's length. The start is fixed
 * at construction, and lengthBar's progress gives the length in seconds. showSpan rewrites the
 * time text on every change. Confirm dismisses the popup, then passes start and end to onConfirm.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.ui.seekbar.DateSeekBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks the span of a clip over the playback seek bar: it starts at the bar's position and its
 * length is dragged; confirm hands over start and end in epoch seconds.
 */
class VideoCutPopupWindow(context: Context, private val anchor: View, private val landscape: Boolean) {

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.popup_video_cut, null)
    private val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private val timeText: TextView = contentView.findViewById(R.id.tv_cut_time)
    private val lengthBar: SeekBar = contentView.findViewById(R.id.sb_cut_length)
    /**
     * Read once, so moving the seek bar later does not change the start. Without a DateSeekBar
     * anchor, the current time in seconds is used.
     */
    private val startTime = (anchor as? DateSeekBar)?.seekTime ?: System.currentTimeMillis() / 1000
    private var onConfirm: ((Long, Long) -> Unit)? = null

    init {
        lengthBar.progress = DEFAULT_LENGTH
        lengthBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showSpan()
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        contentView.findViewById<View>(R.id.tv_cut_cancel).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.tv_cut_confirm).setOnClickListener {
            // Dismissing first fires the dismiss listener before onConfirm runs.
            dismiss()
            onConfirm?.invoke(startTime, endTime())
        }
        showSpan()
    }

    /**
     * Progress 0 still yields a one-second clip; the default of 60 gives start + 60.
     */
    private fun endTime() = startTime + maxOf(1, lengthBar.progress)

    private fun showSpan() {
        // Seconds are turned into milliseconds for Date and shown in the device's default time
        // zone.
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        timeText.text = format.format(Date(startTime * 1000)) + " - " + format.format(Date(endTime() * 1000))
    }

    fun setOnDismissListener(listener: () -> Unit): VideoCutPopupWindow {
        popupWindow.setOnDismissListener { listener() }
        return this
    }

    fun setOnConfirmListener(listener: (Long, Long) -> Unit): VideoCutPopupWindow {
        onConfirm = listener
        return this
    }

    /**
     * Covers the seek bar; in landscape the bar sits at the bottom, so the popup opens above it.
     */
    fun show() {
        popupWindow.width = anchor.width
        if (landscape) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // showAsDropDown places the popup's top at the anchor's bottom plus the offset. With a
            // 100 px bar and 300 px of content the offset is -400, which puts the popup's bottom
            // on the bar's top edge.
            popupWindow.showAsDropDown(anchor, 0, -anchor.height - contentView.measuredHeight)
        } else {
            // -anchor.height lifts the popup's top to the bar's top edge, so the popup lies over
            // the bar.
            popupWindow.showAsDropDown(anchor, 0, -anchor.height)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    companion object {
        private const val DEFAULT_LENGTH = 60
    }
}

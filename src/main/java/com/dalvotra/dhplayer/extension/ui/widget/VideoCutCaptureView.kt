/*
 * Builds in code a vertical column where a weighted empty space pushes a small clip thumbnail to
 * the bottom, with a duration label across the thumbnail's lower edge. The thumbnail frame starts
 * hidden. showTime reveals it and writes the formatted duration, and a tap on it runs
 * onCaptureClick if one is set. The cover keeps the default icon, because nothing here changes the
 * image after init.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.dhplayer.extension.R
import extensions.dp

class VideoCutCaptureView(context: Context) : CustomBaseView(context) {
    val viewCache = mutableMapOf<Int, View>()
    private val coverImage: ImageView
    private val timeText: TextView
    var onCaptureClick: (() -> Unit)? = null
    private val captureContainer: ViewGroup

    init {
        orientation = VERTICAL

        // 添加一个占位空间，使视图可以整体下移
        val space = Space(context)
        // Zero height with weight 1 makes the space take all the leftover height, which places the
        // thumbnail at the bottom.
        addView(space, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0).apply {
            weight = 1f
        })

        val imageParams = LinearLayout.LayoutParams(100.dp, 75.dp)
            .apply {
                marginStart = 20.dp
                setMargins(20.dp, 0, 0, 5.dp)
            }

        coverImage = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = null
            setImageResource(R.mipmap.icon_record_default)
        }

        timeText = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Bottom gravity inside the frame lays the label over the cover's lower edge, and
                // END text gravity puts the time on the trailing side with the video icon at the
                // start.
                gravity = Gravity.BOTTOM
            }
            setPadding(5.dp, 0, 5.dp, 0)
            gravity = Gravity.END
            textSize = 12f
            setTextColor(ContextCompat.getColor(this@VideoCutCaptureView.context,R.color.text_color_ffffff))
            setBackgroundColor(ContextCompat.getColor(this@VideoCutCaptureView.context,R.color.C6))
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dh_play_files_video,0,0,0)

        }

        captureContainer = FrameLayout(context).apply {
            addView(coverImage)
            addView(timeText)
        }

        addView(captureContainer, imageParams)
        // Hidden until showTime is first called, while the space still fills the column.
        captureContainer.visibility = View.GONE
        captureContainer.setOnClickListener {
            onCaptureClick?.invoke()
        }
    }

    private fun formatTime(timeSecond: Int): String {
        // Under a minute gives "00:ss", e.g. 45 gives "00:45"; under an hour gives "mm:ss", e.g.
        // 125 gives "02:05".
        if (timeSecond < 60) {
            return "00:${formatTwoDigits(timeSecond)}"
        }

        val minutes = timeSecond / 60
        if (minutes < 60) {
            val seconds = timeSecond % 60
            return "${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"
        }

        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        // Equals timeSecond % 60. Example: 3725 gives hours 1, remainingMinutes 2 and seconds 3725
        // - 3600 - 120 = 5, so "01:02:05".
        val seconds = timeSecond - hours * 3600 - remainingMinutes * 60
        return "${formatTwoDigits(hours)}:${formatTwoDigits(remainingMinutes)}:${formatTwoDigits(seconds)}"
    }

    private fun formatTwoDigits(value: Int): String {
        // %02d pads to two digits but never cuts a value short, so 100 hours prints as "100".
        return String.format("%02d", value)
    }

    fun showTime(timeSecond: Long) {
        captureContainer.visibility = View.VISIBLE
        // Seconds arrive as a Long and are narrowed to Int for formatting; each call reveals the
        // thumbnail and replaces the label.
        timeText.text = formatTime(timeSecond.toInt())
    }
}

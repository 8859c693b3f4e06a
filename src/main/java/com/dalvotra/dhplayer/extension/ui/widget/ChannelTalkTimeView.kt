/*
 * A badge with a talk icon and an elapsed-time label in HH:MM:SS form. start records the
 * wall-clock start and posts a Runnable to a main-thread Handler. Each run rebuilds the text from
 * that start and reposts itself one second later, and stop removes the pending post.
 * doScaleChildView scales the badge from its top-left corner so it follows the scale of the
 * surrounding view.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.dhplayer.extension.R

import utils.ScreenUtils

import java.text.DecimalFormat

class ChannelTalkTimeView(context: Context) : CustomBaseView(context) {
    private val timeView: TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPaddingRelative(ScreenUtils.dpToPx(10), 0, 0, 0)
    }
    private val talkLayout: View
    private var startTime = 0L
    /**
     * This pads each part to at least two digits, so 7 becomes "07". Hours above 99 print with
     * more digits.
     */
    private val decimalFormat = DecimalFormat("00")
    override fun doScaleChildView(scaleX: Float, scaleY: Float) {
        super.doScaleChildView(scaleX, scaleY)
        talkLayout.run {
            // Pivoting at 0,0 keeps the badge's top-left corner fixed while it scales, so it stays
            // inside its margins instead of drifting toward the centre.
            pivotX = 0F
            pivotY = 0F
            this.scaleX = scaleX
            this.scaleY = scaleY
        }
    }

    init {
        orientation = VERTICAL
        talkLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                        ScreenUtils.dpToPx(14),
                        ScreenUtils.dpToPx(14),
                        ScreenUtils.dpToPx(14),
                        ScreenUtils.dpToPx(14)
                )
            }
            setPaddingRelative(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(2))
            setBackgroundResource(R.drawable.dh_play_talk_time_bg)
        }
        val talkIcon = ImageView(context).apply {
            setBackgroundResource(R.drawable.dh_play_preview_talk_icon)

        }
        talkLayout.addView(
                talkIcon,
                LinearLayout.LayoutParams(
                        ScreenUtils.dpToPx(12),
                        ScreenUtils.dpToPx(12)
                )
        )
        talkLayout.addView(timeView)
        addView(talkLayout)
    }

    fun start() {
        // Each call takes a new origin, so the count restarts from 00:00:00.
        startTime = System.currentTimeMillis()
        handler.post(ticker)
    }

    fun stop() {
        // Only the pending tick is removed. The label keeps the last value shown, and getTimeText
        // still returns that value.
        handler.removeCallbacks(ticker)
    }

    fun getTimeText() = timeView.text.toString()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Example: 3,725,400 ms elapsed gives sec 3725. That is 3725/3600 = 1 hour, (3725%3600)/60 = 2
     * minutes and 3725%60 = 5 seconds, shown as "01:02:05".
     */
    private val ticker: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val now = System.currentTimeMillis()
            val elapsedMs = now - startTime
            val sec = elapsedMs / 1000
            val hours = decimalFormat.format(sec / 3600)
            val min = decimalFormat.format((sec % 3600) / 60)
            val s = decimalFormat.format(sec % 60)
            timeView.text = "$hours:$min:$s"
            // Time is recomputed from startTime on every tick instead of counting ticks, so late
            // reposts do not add up to drift.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}

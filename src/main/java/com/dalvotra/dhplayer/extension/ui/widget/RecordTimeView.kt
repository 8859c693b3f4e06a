/*
 * Shows an elapsed-time counter as HH:MM:SS, refreshed about once per second by a main-thread
 * Handler. start() records the start moment and posts the ticker. The ticker works out the text
 * from the wall-clock difference rather than by counting ticks, so late runs do not make the shown
 * time drift. stop() and detaching remove the pending ticker, and attaching again restarts it only
 * while isRunning is still set.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.dhplayer.extension.R
import java.text.DecimalFormat

/**
 * 通道录制View
 */
class RecordTimeView(context: Context) : CustomBaseView(context) {
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Inflated with no parent, so its root's layout attributes are not applied; init adds it as a
     * child of this view.
     */
    private val layoutTimer: View = LayoutInflater.from(context).inflate(R.layout.layout_record_time_view,null,false)
    private val timeText: TextView = layoutTimer.findViewById(R.id.tv_record_time)
    private val timeContainer: LinearLayout = layoutTimer.findViewById(R.id.layout_time_container)
    /**
     * Pads each field to at least two digits but never cuts it short, so 100 hours prints as
     * "100".
     */
    private val decimalFormat = DecimalFormat("00")
    private var startTimeMillis = 0L
    private var isRunning = false

    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Example: 3725000 ms elapsed gives 3725 s, so hour 1, minute (3725 % 3600) / 60 = 2
            // and second 5, shown as "01:02:05".
            val timeSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
            val hour = timeSeconds / 3600
            val minute = timeSeconds % 3600 / 60
            val second = timeSeconds % 60
            timeText.text = "${decimalFormat.format(hour)}:${decimalFormat.format(minute)}:${decimalFormat.format(second)}"

            // Reposts itself each second until stop() or detaching from the window removes it.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        addView(layoutTimer)
    }

    override fun doScaleChildView(scaleX: Float, scaleY: Float) {
        super.doScaleChildView(scaleX, scaleY)
        // With the pivot at the top-left corner, scaling grows or shrinks the time box toward that
        // corner instead of around its centre.
        timeContainer.pivotX = 0f
        timeContainer.pivotY = 0f
        timeContainer.scaleX = scaleX
        timeContainer.scaleY = scaleY
    }

    fun start(){
        // Reset on every call, so calling start() again restarts the count from zero.
        startTimeMillis = System.currentTimeMillis()
        isRunning = true
        // Runs the first tick right away, so the text updates without waiting a second.
        handler.post(ticker)
    }

    fun stop(){
        // The text keeps the last value shown, and clearing the flag stops onAttachedToWindow from
        // restarting the ticker.
        isRunning = false
        handler.removeCallbacks(ticker)
    }

    fun getTimeText():String{
        return timeText.text.toString()
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isRunning) {
            // Removing first leaves only one pending ticker if an earlier post was still queued.
            handler.removeCallbacks(ticker)
            handler.post(ticker)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(ticker)
    }
}

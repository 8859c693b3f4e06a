/*
 * Shows a non-cancelable, undimmed panel near the bottom of the screen with a running hh:mm:ss
 * talk timer. startTimer records the start instant and posts timerRunnable on the main looper;
 * each run redraws the time, reports the elapsed seconds to callback and posts itself again one
 * second later, until onDismiss removes it. The runnable writes to timeView from onCreateView, so
 * the view must exist before the first run.
 */
package com.dalvotra.dhplayer.extension.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvotra.base.BaseDialogFragment
import com.dalvotra.dhplayer.extension.R
import java.text.DecimalFormat

class DeviceTalkTimerDialog(private val callback: TalkingTimeListener) : BaseDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    private var dialog: Dialog? = null
    private var rootLayout: LinearLayout? = null
    private var titleView: TextView? = null
    private var timeView: TextView? = null

    private var startTime: Long = 0L

    private val timeFormat = DecimalFormat("00")
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Elapsed time is whole seconds since startTime; 3725 s shows as 01:02:05. The "00" pattern
     * only sets a minimum of two digits, so 100 hours or more shows three.
     */
    private val timerRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val time = (System.currentTimeMillis() - startTime) / 1000
            val hour = timeFormat.format(time / 3600L)
            val minutes = timeFormat.format((time % 3600L) / 60L)
            val seconds = timeFormat.format(time % 60L)
            timeView!!.text = "$hour:$minutes:$seconds"
            // The listener gets a value on every tick, starting with 0 on the first run right
            // after startTimer.
            callback.onTalkingTime(time)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not close the dialog; it ends only through dismiss.
        dialog?.setCancelable(false)
        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootLayout = inflater.inflate(R.layout.dialog_device_talk, container, false) as LinearLayout
        titleView = rootLayout!!.findViewById(R.id.tx_device_talk_title)
        timeView = rootLayout!!.findViewById(R.id.tx_device_talk_time)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacks(timerRunnable)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val windowLp = window!!.attributes
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0f)
        // Plain assignment leaves not-focusable as the only window flag, so the panel takes no key
        // focus and input outside it reaches the window behind.
        windowLp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With bottom gravity, this lifts the panel by 12% of the available height above the
        // bottom edge.
        windowLp.verticalMargin = 0.12f
        window.attributes = windowLp
    }

    fun startTimer() {
        // Each call restarts the count from zero.
        startTime = System.currentTimeMillis()
        handler.post(timerRunnable)
    }

    interface TalkingTimeListener {
        fun onTalkingTime(time: Long)
    }
}

/*
 * Builds a date/time picker whose layout depends on builder.type. Types 3, 4 and 5 are range modes
 * with two TimeWheels and two indicator tabs. All other types show a single wheel. In range mode
 * only one wheel view is attached to `content` at a time; tapping an indicator or confirm swaps
 * which one is shown and updates selectedTimeWheel. On confirm, the title bar's button formats the
 * wheels' date or time strings according to the type and passes them to the builder's listener.
 */
package com.dalvotra.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvotra.huadesign.R
import com.dalvotra.huadesign.picker.utils.IndicatorTextView
import wheel.TimeWheel

@SuppressLint("ViewConstructor")
class TimePicker(builder: TimePickerBuilder) : HDBasicPicker<TimePickerBuilder>(builder) {

    private lateinit var content: LinearLayout

    private lateinit var firstTimeWheel: TimeWheel
    private lateinit var secondTimeWheel: TimeWheel
    private lateinit var selectedTimeWheel: TimeWheel

    private lateinit var firstIndicator: IndicatorTextView
    private lateinit var secondIndicator: IndicatorTextView

    /**
     * This is set once the user reaches the second wheel and is never cleared, even when they
     * switch back to the first tab. After that, every confirm reports instead of advancing.
     */
    private var secondSelected = false

    /**
     * Picks the six-flag array passed to TimeWheel by type. Types 0 and 4 share one array. Type 3
     * gives the first wheel that same array and the second wheel the array used for type 2 and for
     * unknown types. Type 1 has its own array.
     */
    private fun createTimeWheel(dateType: Int, isFirstItem: Boolean): TimeWheel {
        val currentSelect = when (dateType) {
            0 -> {
                booleanArrayOf(true, true, true, false, false, false)
            }
            1 -> {
                booleanArrayOf(true, true, false, false, false, false)
            }
            2 -> {
                booleanArrayOf(false, false, false, true, true, false)
            }
            3 -> {
                if (isFirstItem) booleanArrayOf(true, true, true, false, false, false)
                else booleanArrayOf(false, false, false, true, true, false)
            }
            4 -> {
                booleanArrayOf(true, true, true, false, false, false)
            }
            else -> booleanArrayOf(false, false, false, true, true, false)
        }
        return TimeWheel(context, currentSelect, Gravity.CENTER).apply {
            setStartYear(builder.yearRange.first)
            setEndYear(builder.yearRange.second)
            // Uses the builder's calendar as the initial value when it is set; otherwise the wheel
            // falls back to its default date.
            builder.calendar?.let {
                setDate(it)
            } ?: setDefaultDate()
            setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
        }
    }

    /**
     * Any type outside 3, 4 and 5 is treated as single-wheel mode.
     */
    private fun isRangeMode() = builder.type == 3 || builder.type == 4 || builder.type == 5

    override fun createContentView(): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The top padding uses HDUISize_M3, while the left, right and bottom padding all use
            // HDUISize_M1.
            resources.run {
                val horizontalPadding = getDimension(R.dimen.HDUISize_M1).toInt()
                val bottomPadding = getDimension(R.dimen.HDUISize_M3).toInt()
                setPadding(
                    horizontalPadding,
                    bottomPadding,
                    horizontalPadding,
                    horizontalPadding
                )
            }
            // This keeps a reference to the column so that the indicator listeners and
            // selectSecondWheel can remove one wheel view and add the other.
            content = this
            if (isRangeMode()) {
                addView(
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        addView(
                            IndicatorTextView(context).apply {
                                text = context.getString(
                                    when (builder.type) {
                                        3 ->
                                            R.string.hd_str_date
                                        4 ->
                                            R.string.hd_str_start_date
                                        else -> R.string.hd_str_start_time
                                    }
                                )
                                layoutParams = LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                                    .apply {
                                        // The first tab gets an M3 start margin and an M1 + M3 end
                                        // margin, which spaces it away from the second tab.
                                        setMargins(
                                            resources.getDimension(R.dimen.HDUISize_M3).toInt(),
                                            0,
                                            resources.getDimension(R.dimen.HDUISize_M1)
                                                .toInt() + resources.getDimension(R.dimen.HDUISize_M3)
                                                .toInt(),
                                            0
                                        )
                                    }
                                firstIndicator = this
                                setOnClickListener {
                                    // The selected check means a tap on the already-active tab
                                    // does nothing. This guard stops the wheel view from being
                                    // added while it is still a child, which ViewGroup rejects
                                    // with an exception. The listeners refer to secondIndicator
                                    // and secondTimeWheel, which are assigned later in this block,
                                    // before any click can occur.
                                    if (!it.isSelected) {
                                        this.isSelected = true
                                        secondIndicator.isSelected = false
                                        content.removeView(secondTimeWheel.view)
                                        content.addView(firstTimeWheel.view)
                                        selectedTimeWheel = firstTimeWheel
                                    }
                                }
                            })
                        addView(
                            IndicatorTextView(context).apply {
                                text = context.getString(
                                    when (builder.type) {
                                        3 -> R.string.hd_str_time
                                        4 -> R.string.hd_str_end_date
                                        else -> R.string.hd_str_end_time
                                    }
                                )
                                layoutParams =
                                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                                secondIndicator = this
                                setOnClickListener {
                                    if (!it.isSelected) {
                                        selectSecondWheel()
                                    }
                                }

                            })
                    }
                )

                // Both wheels are created, but only the first is attached (below), so the first
                // tab starts selected.
                firstTimeWheel = createTimeWheel(builder.type, true)
                secondTimeWheel = createTimeWheel(builder.type, false)
                firstIndicator.isSelected = true
                secondIndicator.isSelected = false
            } else {
                firstTimeWheel = createTimeWheel(builder.type, true)
            }
            // This runs in both modes: the first wheel is always the one shown initially and is
            // the one tracked as selected.
            addView(firstTimeWheel.view)
            selectedTimeWheel = firstTimeWheel
        }
    }

    /**
     * Callers must check that the second tab is not already selected; otherwise the second wheel's
     * view would be added twice. This method also records secondSelected so that confirm stops
     * advancing.
     */
    private fun selectSecondWheel() {
        this.secondSelected = true
        secondIndicator.isSelected = true
        firstIndicator.isSelected = false
        content.removeView(firstTimeWheel.view)
        content.addView(secondTimeWheel.view)
        selectedTimeWheel = secondTimeWheel
    }

    override fun createTitleBar(): View = createTitleContainer().apply {
        addView(
            TextView(context).apply {
                text = builder.cancelText
                layoutParams = createTitleParams(Gravity.START)
                // Tapping the cancel label invokes the builder's cancel listener when one exists.
                // When none exists, nothing happens.
                setOnClickListener {
                    builder.cancelListener?.onCancel()
                }
                builder.cancelListener?.run {
                    setOnClickListener {
                        this.onCancel()
                    }
                }
            }
        )
        addView(
            TextView(context).apply {
                text = builder.title
                setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
                textSize = 16F
                layoutParams = createTitleParams(Gravity.CENTER)
            }
        )
        addView(
            TextView(context).apply {
                text = builder.confirmText
                setTextColor(ContextCompat.getColor(context, R.color.HDUIColorMWPicker))
                layoutParams = createTitleParams(Gravity.END)
                // Without a builder listener, the confirm label is shown but has no click handler.
                builder.listener?.run {
                    setOnClickListener {
                        if (isRangeMode()) {
                            // 当前 range 模式只有两个
                            if (!secondSelected) {
                                selectSecondWheel()
                                return@setOnClickListener
                            }
                            // Type 3 joins the first wheel's date and the second wheel's time with
                            // a space. Type 4 joins two dates with "|", and type 5 joins two times
                            // with "|".
                            when (builder.type) {
                                3 ->
                                    this.onTextSelected("${firstTimeWheel.date} ${secondTimeWheel.time}")
                                4 ->
                                    this.onTextSelected("${firstTimeWheel.date}|${secondTimeWheel.date}")
                                else -> this.onTextSelected("${firstTimeWheel.time}|${secondTimeWheel.time}")
                            }
                            return@setOnClickListener
                        } else {
                            when (builder.type) {
                                0 -> {
                                    this.onTextSelected(firstTimeWheel.date)
                                }
                                1 -> {
                                    // Type 1 passes the date only up to its first "-"; for
                                    // example, "ab-cd" yields "ab". A date string with no "-"
                                    // would make substring(0, -1) throw.
                                    val time = firstTimeWheel.date
                                    this.onTextSelected(time.substring(0, time.indexOf("-")))
                                }
                                else -> {
                                    this.onTextSelected(firstTimeWheel.time)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

package com.dalvotra.huadesign.picker.internal

import android.content.Context
import java.util.Calendar

/**
 * Builds a TimePicker: type 0 date, 1 year and month, 2 time, 3 date and time, 4 two dates, 5 two
 * times; time is the start value in milliseconds.
 */
class TimePickerBuilder(context: Context) : PickerBuilder(context) {

    var type = 0
        private set
    var calendar: Calendar? = null
        private set
    var listener: TextSelectionListener? = null
        private set
    var yearRange = Pair(1970, 2100)
        private set

    fun setType(type: Int) = apply { this.type = type }

    fun setTime(time: Long) = apply { calendar = Calendar.getInstance().apply { timeInMillis = time } }

    fun setListener(listener: TextSelectionListener) = apply { this.listener = listener }

    override fun createPicker() = TimePicker(this)
}

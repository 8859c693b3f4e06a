/*
 * A single static entry point that returns a new TimePickerBuilder for the given context.
 */
package com.dalvotra.huadesign.picker

import android.content.Context
import com.dalvotra.huadesign.picker.internal.TimePickerBuilder

object TimePickerFactory {

    @JvmStatic
    fun create(context: Context) = TimePickerBuilder(context)
}

/*
 * Shows a time picker inside a bottom sheet, building its content through the builder returned by
 * TimePickerFactory. The initial time and the title are read from the fragment arguments. A picked
 * value is passed to listener and then the sheet closes; cancelling only closes it.
 */
package com.dalvotra.huadesign.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvotra.huadesign.R
import com.dalvotra.huadesign.picker.internal.CancelListener
import com.dalvotra.huadesign.picker.internal.TextSelectionListener

internal class HDTimePickerDialog : BottomSheetDialogFragment() {

    var listener: TextSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the sheet to use it.
        setStyle(STYLE_NORMAL, R.style.HDBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is the result of createPicker(), called last so every setting above is
        // already in place.
        return with(TimePickerFactory.create(requireContext())) {
            setType(3)
            // A missing arguments Bundle, or a missing title, throws through !!. A missing time
            // reads as 0.
            setTime(arguments!!.getLong(KEY_CURRENT_DATE))
            setListener(object : TextSelectionListener {
                override fun onTextSelected(time: String) {
                    // The listener is told before dismissing; when it is null the sheet just
                    // closes.
                    listener?.onTextSelected(time)
                    dismiss()
                }
            })
            setCancelListener(object : CancelListener {
                override fun onCancel() {
                    dismiss()
                }
            })
            setTitle(arguments!!.getString(KEY_TITLE)!!)
            createPicker()
        }
    }

    companion object {
        private const val KEY_CURRENT_DATE = "key_current_date"
        private const val KEY_TITLE = "key_title"
    }
}

package com.dalvotra.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the design library (the password field of the verify dialog).
 */
public class ClearEditTextEX extends AppCompatEditText {

    public ClearEditTextEX(Context context) {
        super(context);
    }

    public ClearEditTextEX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

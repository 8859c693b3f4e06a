/*
 * Sets up a text view as a centred white-text button whose rounded background follows the enabled
 * state. The ColorStateList gives a fixed colour when disabled and the library's primary colour
 * otherwise, and the corner radius is 4 dp in pixels.
 */
package com.dalvotra.huadesign.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvotra.huadesign.R;
import com.dalvotra.huadesign.picker.RoundedBackgroundDrawable;

/**
 * The design library's button: white text on a rounded primary background, greyed out when disabled.
 */
public class HDButton extends AppCompatTextView {

    public HDButton(Context context) {
        this(context, null);
    }

    public HDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int primary = getResources().getColor(R.color.HDUIColorMWPicker);
        // States are matched in order and the empty set matches anything, so the disabled entry
        // must stay first.
        ColorStateList background = new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0xFFCCCCCC, primary});
        // 4 dp times the screen density, e.g. 12 px at density 3.
        setBackground(new RoundedBackgroundDrawable(background, 4 * getResources().getDisplayMetrics().density));
    }

    public void setTextStr(String text) {
        setText(text);
    }
}

package com.android.hirige.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of the overlays a play cell shows above its video (record timer, captures, temperature...). The cell calls
 * doScaleChildView when its size changes and raises views that ask for forceForeground above its own controls.
 */
public class CustomBaseView extends LinearLayout {

    public CustomBaseView(Context context) {
        super(context);
    }

    /**
     * Lays the overlay out again for a surface of the given size.
     */
    public void rescale(int surfaceViewWidth, int surfaceViewHeight) {
    }

    /**
     * Scales the overlay's content with the cell; subclasses scale their own children.
     */
    public void doScaleChildView(float scaleX, float scaleY) {
    }

    public boolean forceForeground() {
        return false;
    }
}

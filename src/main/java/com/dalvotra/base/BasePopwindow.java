package com.dalvotra.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import util.DensityUtils;

/**
 * Base of the component pop-up windows handed out through the ability router (the favourite one
 * in landscape).
 */
public class BasePopwindow extends PopupWindow {

    /** Shows the view as the landscape side panel: as wide as the screen is high, full height, closed by a tap outside. */
    protected void setSidePanel(View view) {
        setContentView(view);
        setWidth(DensityUtils.getScreenHeight(view.getContext()));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

package com.dalvotra.base;

import android.widget.PopupWindow;

/**
 * Base of the component pop-up windows handed out through the ability router (the favourite one
 * in landscape).
 */
public class BasePopwindow extends PopupWindow {
}

/*
 * Full-screen button: a click forces the hosting activity into landscape and, when sound is on in
 * the selected window, asks linkageService to close PTZ for that window. The button starts
 * enabled.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon

class OrientationController : Controller() {
    init {
        isEnabled = true
    }

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_ic_controller_fullscreen)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // The context must be an Activity for this cast. A null context skips only the rotation,
        // not the PTZ step.
        if (context != null) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val currentIndex = playManager.selectedWindowIndex
        if (playManager.isSoundOn(currentIndex)) linkageService.closePtz(currentIndex)
    }
}

/*
 * A toggle icon pinned to the bottom-end corner that flips its selected state on each tap and
 * reports the new state to callback. The two init blocks run in source order: the first adds the
 * ImageView as child 0, then the second sets the gravity. setSelect changes the icon state without
 * notifying callback.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView

import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.dhplayer.extension.R

import utils.ScreenUtils

class FishEyeVRCustomView(context: Context) : CustomBaseView(context) {
    init {
        ImageView(context).apply {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setLayoutParams(layoutParams)
            setPadding(0, 0, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12))
            setImageResource(R.drawable.dh_play_preview_fish_vr_selector)
            addView(this)
            setOnClickListener {
                isSelected = !isSelected
                callback?.onVROpenEnable(isSelected)
            }
        }
    }

    /**
     * When this is null, a tap only changes the icon state.
     */
    var callback: OnVROpenListener? = null

    fun setSelect(select: Boolean) {
        // This relies on the ImageView added in init being child 0.
        getChildAt(0).isSelected = select
    }

    init {
        this.gravity = Gravity.BOTTOM or Gravity.END
    }

    interface OnVROpenListener {
        fun onVROpenEnable(VRModeEnable:Boolean)
    }
}

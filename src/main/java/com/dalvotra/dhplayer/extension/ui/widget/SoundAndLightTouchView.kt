/*
 * Displays a brightness or volume level as an icon plus a progress bar. Callers choose the icon
 * with setMode, passing the value from getLightMode or getAudioMode, and then set the bar's max
 * and current value.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.dalvotra.dhplayer.extension.R

class SoundAndLightTouchView(context: Context) : CustomBaseView(context){
    companion object ModeConstants{
        private const val MODE_LIGHT = 0
        private const val MODE_AUDIO = 1
        fun getLightMode(): Int{
            return MODE_LIGHT
        }

        fun getAudioMode(): Int{
            return MODE_AUDIO
        }
    }

    val viewCache = mutableMapOf<Int, View>()
    private var iconView: ImageView
    private var progressBar: ProgressBar

    init {
        // Inflating with this as the root attaches the layout at once and returns this view, so no
        // separate addView is needed.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_sound_and_light_touch_view,this)
        iconView = view.findViewById(R.id.iv_touch_icon)
        progressBar = view.findViewById(R.id.progress_touch)
    }

    fun setMode(mode: Int){
        // Any value other than the light mode shows the audio icon, not only MODE_AUDIO.
        if (mode == MODE_LIGHT){
            iconView.setImageResource(R.drawable.dh_play_touch_view_light_icon)
        } else {
            iconView.setImageResource(R.drawable.dh_play_touch_view_audio_icon)
        }
    }

    fun setProgress(progress:Int){
        // ProgressBar clamps progress to the range in force at the time, so setProgressMax should
        // be called first.
        progressBar.progress = progress
    }

    fun setProgressMax(max:Int){
        progressBar.max = max
    }
}

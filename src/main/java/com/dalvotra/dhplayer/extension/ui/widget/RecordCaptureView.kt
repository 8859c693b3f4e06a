/*
 * A card near the bottom-start corner that shows a recording's thumbnail with a duration label
 * over it. The card is hidden until bind is first called. A weighted Space above the card pushes
 * it to the bottom of the vertical layout. bind shows the card, stores the path and loads the
 * thumbnail with Glide. Tapping the card passes the stored path to onCaptureClick unless the path
 * is null or empty.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.bumptech.glide.Glide
import com.dalvotra.dhplayer.extension.R

import utils.ScreenUtils

class RecordCaptureView(context: Context) : CustomBaseView(context) {
    private val thumbView: ImageView
    private val durationView: TextView
    private val container: ViewGroup
    private var currentPath: String? = null
    var onCaptureClick: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        // With height 0 and weight 1, the Space takes all the leftover vertical space, which
        // pushes the card down.
        val space = Space(context)
        addView(
                space,
                LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0
                ).also { it.weight = 1F }
        )
        val layoutParams = LayoutParams(ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(75)
        ).also {
            it.marginStart = ScreenUtils.dpToPx(20)
            // setMargins sets left and bottom after marginStart is set. Both start and left are 20
            // dp, and the bottom margin is 5 dp.
            it.setMargins(ScreenUtils.dpToPx(20), 0, 0, ScreenUtils.dpToPx(5))
        }
        thumbView = ImageView(context).apply {
            setLayoutParams(
                    FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = null
        }
        // This view is added to the FrameLayout after the thumbnail and has BOTTOM gravity, so it
        // draws as a strip over the lower edge of the image.
        durationView =
            TextView(context).apply {
                setLayoutParams(FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.BOTTOM
                })
                setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0)
                gravity = Gravity.END
                textSize = 12f
                setTextColor(ContextCompat.getColor(context, R.color.text_color_ffffff))
                setBackgroundColor(ContextCompat.getColor(context, R.color.C6))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dh_play_files_video, 0, 0, 0)
            }
        container =
            FrameLayout(context).apply {
                addView(thumbView)
                addView(durationView)
            }
        addView(container, layoutParams)
        // The card stays hidden until bind makes it visible.
        container.visibility = GONE
        container.setOnClickListener {
            val path = currentPath
            // The stored path is checked at tap time. After bind with a null or empty path, taps
            // do nothing.
            if (path.isNullOrEmpty()) return@setOnClickListener
            onCaptureClick?.invoke(path)
        }
    }

    /**
     * The card is shown and the label is updated even when path is null or empty. In that case the
     * thumbnail is not reloaded, so any earlier image stays.
     */
    fun bind(path: String?, timeText: String) {
        container.visibility = VISIBLE
        durationView.text = timeText
        currentPath = path
        if (!path.isNullOrEmpty()) {
            // the thumbnail is stored next to the recording with a .jpg extension
            Glide.with(context).load("file://" +
                    path.replace(".mp4", ".jpg")
            ).into(thumbView)
        }
    }

}

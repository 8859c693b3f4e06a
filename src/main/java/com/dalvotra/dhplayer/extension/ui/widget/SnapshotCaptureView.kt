/*
 * Shows a Glide-loaded thumbnail for a local snapshot or recording, with a time strip that appears
 * only when a time string is given. bind() must run before any tap, because the click handler
 * passes the stored url to the callback with a non-null assertion.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView
import com.bumptech.glide.Glide
import com.dalvotra.dhplayer.extension.R

@SuppressLint("ViewConstructor")
class SnapshotCaptureView(context: Context, callback: MediaClickCallback) :
    CustomBaseView(context) {

    private var url: String? = null

    val viewCache = mutableMapOf<Int, View>()
    private val coverImage: ImageView?
    private val recordTimeLayout: RelativeLayout?
    private val timeText: TextView?

    init {
        // Inflated with this as the parent only to resolve its layout params; it is attached later
        // by addView.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_local_snap_record, this, false)
        coverImage = view.findViewById(R.id.img_play_cover)
        recordTimeLayout = view.findViewById(R.id.rl_record_time)
        timeText = view.findViewById(R.id.tx_record_time)
        view.setOnClickListener {
            // Throws if the view is tapped before the first bind(), because url starts as null.
            callback.onMediaClick(url!!)
        }
        addView(view)
    }

    fun bind(url: String, time: String) {
        this.url = url
        Glide.with(context).load(url).into(coverImage!!)
        // 录制文件
        if (!TextUtils.isEmpty(time)) {
            timeText!!.setText(time)
            recordTimeLayout!!.visibility = View.VISIBLE
        } else {
            recordTimeLayout!!.visibility = View.INVISIBLE
        }
    }

    interface MediaClickCallback {
        fun onMediaClick(url: String)
    }
}

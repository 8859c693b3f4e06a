/*
 * Bottom, full-width, transparent dialog with two buttons that each report one talk type through
 * talkModeCallback and then close the dialog. Both buttons share one onClick handler, which tells
 * them apart by view id.
 */
package com.dalvotra.dhplayer.extension.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.dalvotra.base.BaseDialogFragment
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.internal.TalkController

/**
 * Bottom dialog for choosing the talk mode. The channel button reports 2 and the device button
 * reports 1. A dialog the system restores has no callback, so its buttons do nothing.
 */
class TalkVerDialog(private val talkModeCallback: TalkController.OnTalkModeSelectCallback? = null) : BaseDialogFragment(), View.OnClickListener {

    private val viewCache = mutableMapOf<Int, View>()

    private var contentView: View? = null
    private var channelButton: TextView? = null
    private var deviceButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window setup runs here, before the content view is attached, so the no-title request
        // still takes effect.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
        }
        contentView = inflater.inflate(R.layout.dialog_play_function_ver_talk, container, false)
        channelButton = contentView!!.findViewById(R.id.tx_talk_channel)
        deviceButton = contentView!!.findViewById(R.id.tx_talk_device)
        channelButton!!.setOnClickListener(this)
        deviceButton!!.setOnClickListener(this)
        return contentView
    }

    /**
     * Setting the size in onStart applies it each time the dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val windowLp = window!!.attributes
        windowLp.width = ViewGroup.LayoutParams.MATCH_PARENT// 宽度尽可能大
        windowLp.height = ViewGroup.LayoutParams.WRAP_CONTENT// 高度设置为内容的高度
        window.attributes = windowLp
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tx_talk_channel) {
            talkModeCallback?.onTalkModeClick(TalkController.CHANNEL_TALK_TYPE)
        } else if (view.id == R.id.tx_talk_device) {
            talkModeCallback?.onTalkModeClick(TalkController.DEVICE_TALK_TYPE)
        }
        // Dismissal follows any click, so the dialog closes even when no callback is set or the id
        // matches neither button.
        dismiss()
    }
}

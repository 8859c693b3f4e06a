/*
 * Shows a talk connection prompt whose content depends on dialogType: 0 is the connecting state
 * with a loader and no close button, and 1 is the failed state with an error icon and a close
 * button. Callers set the type, device name text and listeners through the setters, then show the
 * dialog or, once its view exists, call refreshPrompt to redraw. Tapping the sign image reports
 * the current type to the message listener, the close image dismisses, and a released back key
 * goes to the back listener.
 */
package com.dalvotra.dhplayer.extension.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.dalvotra.base.BaseDialogFragment
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.ui.loading.AccelerateCircularView

class TalkPromptDialog : BaseDialogFragment() {

    private var screenWidth = 0
    private var screenHeight = 0
    private var density = 0f
    private var deviceNameView: TextView? = null
    private var messageView: TextView? = null
    private var signImage: ImageView? = null
    private var closeImage: ImageView? = null
    private var loadingView: AccelerateCircularView? = null
    private var contentView: View? = null
    private var message: String? = null
    private var listener: MessageClickListener? = null
    private var keyBackListener: KeyBackListener? = null

    private var dialogType = 0
    private var promptState = 0

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        density = displayMetrics.density
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists by onCreateView, and the no-title request must come before
        // content is attached to its window.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not close it.
        dialog!!.setCanceledOnTouchOutside(false)
        // Inflated without a parent, so layout params on the layout's root are not applied.
        contentView = inflater.inflate(R.layout.dialog_play_preview_talk_prompt, null)
        deviceNameView = contentView!!.findViewById(R.id.tx_talk_prompt_device_name)
        messageView = contentView!!.findViewById(R.id.tx_talk_prompt_message)
        signImage = contentView!!.findViewById(R.id.img_talk_prompt_sign)
        closeImage = contentView!!.findViewById(R.id.img_talk_close)
        loadingView = contentView!!.findViewById(R.id.acv_talk_prompt_sign)
        // The loader starts with the view whatever the type; in type 1 it is only hidden, and
        // onDismiss stops it.
        loadingView!!.startLoading()
        signImage!!.setOnClickListener { onSignClick(it) }
        closeImage!!.setOnClickListener { onCloseClick(it) }
        dialog!!.setOnKeyListener { dialog, keyCode, event -> onDialogKey(dialog, keyCode, event) }
        // message fills the device name field, not the message line; a null message keeps the
        // layout's text.
        message?.let {
            deviceNameView!!.text = it
        }
        // Any type other than 0 or 1 leaves the views as the layout defines them.
        when (dialogType) {
            0 -> {
                messageView!!.setText(R.string.dh_play_preview_function_talk_connecting)
                signImage!!.setImageResource(R.drawable.dh_play_preview_talking)
                loadingView!!.visibility = View.VISIBLE
                closeImage!!.visibility = View.INVISIBLE
            }
            1 -> {
                messageView!!.setText(R.string.play_module_video_talk_connect_failed)
                signImage!!.setImageResource(R.drawable.dh_play_preview_talking_error)
                loadingView!!.visibility = View.INVISIBLE
                closeImage!!.visibility = View.VISIBLE
            }
        }
        return contentView
    }

    /**
     * Repeats the setup branch from onCreateView and uses the views with !!, so it must run only
     * after the view is created. Call it after setDialogType or setMessage to show their new
     * values; it does not start or stop the loader.
     */
    fun refreshPrompt() {
        message?.let { deviceNameView!!.text = it }
        when (dialogType) {
            0 -> {
                messageView!!.setText(R.string.dh_play_preview_function_talk_connecting)
                signImage!!.setImageResource(R.drawable.dh_play_preview_talking)
                loadingView!!.visibility = View.VISIBLE
                closeImage!!.visibility = View.INVISIBLE
            }
            1 -> {
                messageView!!.setText(R.string.play_module_video_talk_connect_failed)
                signImage!!.setImageResource(R.drawable.dh_play_preview_talking_error)
                loadingView!!.visibility = View.INVISIBLE
                closeImage!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadingView?.stopLoading()
    }

    /**
     * promptState is only stored for callers to read back; this class does not act on it.
     */
    fun setPromptState(state: Int) {
        promptState = state
    }

    fun getPromptState() = promptState

    /**
     * These setters only store values, which take effect at onCreateView or on refreshPrompt.
     */
    fun setMessage(message: String?) {
        this.message = message
    }

    fun setMessageListener(listener: MessageClickListener?) {
        this.listener = listener
    }

    fun setKeyBackListener(callBack: KeyBackListener?) {
        this.keyBackListener = callBack
    }

    private fun onSignClick(view: View) {
        if (listener != null) {
            // Passing dialogType lets the listener tell a tap in the connecting state (0) from one
            // in the failed state (1).
            listener!!.onClickMessageIV(dialogType)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    keyBackListener?.onKeyBack()
                }
            }
        }
        // Returning false leaves the key to default dialog handling. The listener runs for both
        // key down and key up, so the back callback is only passed the key up.
        return false
    }

    fun setDialogType(dialogType: Int) {
        this.dialogType = dialogType
    }

    interface MessageClickListener {
        fun onClickMessageIV(type: Int)
    }

    interface KeyBackListener {
        fun onKeyBack()
    }
}

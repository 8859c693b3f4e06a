/*
 * Shows a non-cancellable reminder for a channel that, unless the user acts, reports agreement to
 * sleep after a ten-second countdown. The channel name travels in the arguments set by
 * newInstance, and onViewCreated wires the close and remind-later buttons, the horizontal list of
 * minute choices and the timer. RemindTimeAdapter tracks the chosen TimeInfo, whose minutes the
 * remind-later button hands to the listener. Every exit path calls the listener first and then
 * dismisses, and onDestroyView cancels the timer and the coroutine scope.
 */
package com.dalvotra.dss.play.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvotra.base.BaseDialogFragment
import com.dalvotra.dss.play.R

import binding.PlayRemindDialogBinding

import utils.ScreenUtils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class PlayRemindDialog : BaseDialogFragment(), CoroutineScope {

    private lateinit var binding: PlayRemindDialogBinding
    /**
     * Kept so onDestroyView can stop ticks that would otherwise write into a destroyed binding.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(channelName: String): PlayRemindDialog {
            val dialog = PlayRemindDialog()
            val args = Bundle()
            args.putString("key_channel_name", channelName)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Optional; with none set, each button and the timer still dismiss the dialog.
     */
    var listener: RemindListener? = null

    private val scope = MainScope()

    /**
     * Delegates to the MainScope, so cancel() on this dialog cancels that scope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayRemindDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to empty text when the argument is missing.
        binding.tvChannelName.text = arguments?.getString("key_channel_name") ?: ""
        binding.ivClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        val timeAdapter = RemindTimeAdapter(
            mutableListOf(
                TimeInfo(10).apply { selected = true },
                TimeInfo(20),
                TimeInfo(30),
                TimeInfo(60)
            )
        )
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.rvTime.also {
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.itemAnimator = null
            it.adapter = timeAdapter
        }
        binding.tvRemindLater.setOnClickListener {
            // Reads the choice recorded during the last bind, e.g. 30 after the user taps the 30
            // item and the list rebinds.
            listener?.onRemindLater(timeAdapter.selectedInfo!!.time)
            dismiss()
        }
        countDownTimer = object : CountDownTimer(10 * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds rounded up: 9400 ms left gives 9400/1000 = 9, plus 1, so the
                // text is 10S.
                binding.tvCountTime.text = ((millisUntilFinished / 1000).toInt() + 1).toString() + "S"
            }

            override fun onFinish() {
                listener?.onAgreeSleep()
                // The timer can end while the app is in the background, after the state is saved.
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
        binding.progress.startProgress()
    }

    /**
     * Single-choice list of minute options; the selection lives in each TimeInfo's selected flag
     * and is mirrored into selectedInfo whenever a selected item is bound.
     */
    class RemindTimeAdapter(private val dataList: List<TimeInfo>) :
        RecyclerView.Adapter<TimeViewHolder>() {

        var selectedInfo: TimeInfo? = null

        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
            val timeInfo = dataList[position]
            val itemView = holder.itemView as TextView
            // The minutes number followed by the localized minutes string.
            itemView.text = timeInfo.time.toString() + itemView.context.getString(R.string.pickerview_minutes)
            itemView.isSelected = timeInfo.selected
            if (itemView.isSelected) {
                selectedInfo = timeInfo
            }
            itemView.setOnClickListener {
                // Tapping the current choice does nothing.
                if (it.isSelected) return@setOnClickListener
                // Marks the new item and clears the old one, then rebinds every row so the views
                // and selectedInfo catch up with the flags.
                timeInfo.selected = true
                if (selectedInfo != null) {
                    selectedInfo?.selected = false
                }
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
            val view = AppCompatTextView(
                ContextThemeWrapper(
                    parent.context,
                    R.style.RemindTypeTextStyle
                )
            )
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 6 dp gap on the left and right of every option.
            layoutParams.setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6), 0)
            view.layoutParams = layoutParams
            return TimeViewHolder(view)
        }
    }

    class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    data class TimeInfo(val time: Int) {
        var selected = false

        /**
         * Equality and hash use only the minutes, so selection state never affects comparisons.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeInfo) return false

            return time == other.time
        }

        override fun hashCode(): Int {
            return time.hashCode()
        }
    }

    interface RemindListener {
        fun onAgreeSleep()
        fun onClose()
        fun onRemindLater(timer: Int)
    }
}

/*
 * Bottom sheet with three switches for a channel's overlay options: rule line, rule box and
 * motion, each kept as one bit of an int. newInstance puts the channel id and current config into
 * the arguments, and setArguments splits the config into three per-bit fields. The switches start
 * from those fields and rewrite them as they toggle. Confirming ORs the fields back together,
 * saves the result in preferences under a per-channel key, passes it to the callback when one is
 * set, and dismisses; cancelling drops the changes.
 */
package com.dalvotra.dhplayer.extension.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dalvotra.base.BaseBottomDialogFragment
import com.dalvotra.dhplayer.extension.R
import util.PreferenceHelper

class RuleLineDialog : BaseBottomDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var mCallback: RuleLineCallback

    private lateinit var channelId: String
    private var ruleLineFlags: Int = 0
    private var boxFlags: Int = 0
    private var motionFlags: Int = 0

    companion object {

        /**
         * Bits sit four apart, so the values are 1, 16 and 256; the public getters let callers
         * build or test a config with them.
         */
        private const val FLAG_RULE_LINE = 1 shl 0
        private const val FLAG_RULE_LINE_BOX = 1 shl 4
        private const val FLAG_RULE_LINE_MOTION = 1 shl 8

        fun getFlagRuleLine(): Int = FLAG_RULE_LINE
        fun getFlagRuleLineBox(): Int = FLAG_RULE_LINE_BOX
        fun getFlagRuleLineMotion(): Int = FLAG_RULE_LINE_MOTION

        /**
         * setArguments needs a non-null RULE_CHANNEL string, or it throws. Example: ruleConfig 273
         * turns all three switches on, and 17 turns on only the rule line and box.
         */
        fun newInstance(channelId: String, ruleConfig: Int, callback: RuleLineCallback): RuleLineDialog {
            val newDialog = RuleLineDialog()
            val args = Bundle().apply {
                putString("RULE_CHANNEL", channelId)
                putInt("RULE_CHANNEL_CONFIG", ruleConfig)
            }
            newDialog.arguments = args
            newDialog.mCallback = callback
            return newDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_play_rule_line_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener { onSureClick(it) }
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line).setOnCheckedChangeListener { buttonView, isChecked ->
            onRuleLineCheckedChanged(buttonView, isChecked)
        }
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_box).setOnCheckedChangeListener { buttonView, isChecked ->
            onBoxCheckedChanged(buttonView, isChecked)
        }
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_motion).setOnCheckedChangeListener { buttonView, isChecked ->
            onMotionCheckedChanged(buttonView, isChecked)
        }

        // The listeners are attached above first, so when these assignments change a switch they
        // also pass through the handlers, which store the same flag value again.
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line)
            .apply {
                isChecked = ruleLineFlags.hasFlag(FLAG_RULE_LINE)
            }
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_box)
            .apply {
                isChecked = boxFlags.hasFlag(FLAG_RULE_LINE_BOX)
            }
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_motion)
            .apply {
                isChecked = motionFlags.hasFlag(FLAG_RULE_LINE_MOTION)
            }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        channelId = args!!.getString("RULE_CHANNEL")!!
        // Each field keeps only its own bit, so other bits in the config are dropped: 273 gives 1,
        // 16 and 256, and 2 gives 0 for all three.
        args.getInt("RULE_CHANNEL_CONFIG").let {
            ruleLineFlags = it and FLAG_RULE_LINE
            boxFlags = it and FLAG_RULE_LINE_BOX
            motionFlags = it and FLAG_RULE_LINE_MOTION
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // With the rule line and motion on and the box off, this gives 1 or 0 or 256 = 257, the
        // same layout that newInstance's ruleConfig reads.
        val finalFlags = ruleLineFlags.or(boxFlags).or(motionFlags)
        PreferenceHelper.getInstance(this.context).putInt("RULE_LINE_CONFIG_$channelId", finalFlags)
        // The callback is not kept when the dialog is recreated, so it may be unset here.
        if (::mCallback.isInitialized) mCallback.onRuleChecked(channelId, finalFlags)
        dismiss()
    }

    private fun onRuleLineCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line).apply { this.isChecked = isChecked }
        // Each handler stores either its full bit or 0, so each field only ever holds its own flag
        // or zero.
        ruleLineFlags = if (isChecked) FLAG_RULE_LINE else 0
    }

    private fun onBoxCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_box).apply { this.isChecked = isChecked }
        boxFlags = if (isChecked) FLAG_RULE_LINE_BOX else 0
    }

    private fun onMotionCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.switch_rule_line_motion).apply { this.isChecked = isChecked }
        motionFlags = if (isChecked) FLAG_RULE_LINE_MOTION else 0
    }

    /**
     * True when any of the given bits is set in the receiver.
     */
    private fun Int.hasFlag(flags: Int) = (this and flags) > 0

    fun interface RuleLineCallback {
        fun onRuleChecked(channelId: String, ruleLineConfig: Int)
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }
}

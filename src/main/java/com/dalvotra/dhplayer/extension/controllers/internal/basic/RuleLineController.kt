/*
 * Keeps an integer rule bitmask for each channel and turns its flags into player window
 * parameters. A channel's rule is looked up in this order: the in-memory map, then the preference
 * stored under "RULE_LINE_CONFIG_<channelId>", then the data source's channel code. Whatever is
 * found is cached in channelRuleMap. A click opens RuleLineDialog with the current rule; its
 * callback stores the chosen rule and applies it to every window showing that channel.
 * onStatusChanged reapplies the cached rule whenever a window's stream starts playing.
 */
package com.dalvotra.dhplayer.extension.controllers.internal.basic

import android.view.View
import androidx.fragment.app.Fragment
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dhplayer.extension.ui.dialog.RuleLineDialog
import util.PreferenceHelper
import floating.PlayEvent

/**
 * description 智能开关
 */
class RuleLineController : Controller() {
    /**
     * Rules keyed by channel id. Once a key is present, its value is used in preference to the
     * stored preference or the data source for as long as this controller lives.
     */
    private val channelRuleMap: MutableMap<String, Int?> = HashMap()
    private lateinit var baseUiProxy: IBaseUI

    override fun icon(): Icon {
        return Icon(R.drawable.dh_play_win_rule, 0, false)
    }

    override val controlId: String get() {
        return "RuleLine"
    }

    override fun onAttach(fragment: Fragment) {
        super.onAttach(fragment)
        baseUiProxy = BaseUiImpl(context)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // channelMap is keyed by window index. A selected window with no bound channel, or a
        // channel without an id, ends the click before any lookup or dialog.
        val channelData = channelMap[playManager.selectedWindowIndex]
        val channelId = channelData?.channelId
        if (channelId == null) {
            return
        }
        // Only the first click for a channel does the preference or data-source lookup; later
        // clicks read the cached value.
        if (!channelRuleMap.containsKey(channelId)) {
            if (PreferenceHelper.getInstance(context).contains("RULE_LINE_CONFIG_$channelId")) {
                val f = PreferenceHelper.getInstance(context).getInt("RULE_LINE_CONFIG_$channelId")
                channelRuleMap[channelId] = f
            } else {
                val rule = playConfig.dataSource.getChannelCode(channelId, context!!)
                channelRuleMap[channelId] = rule
            }
        }
        val rule = channelRuleMap[channelId]!!
        val newInstance =
            RuleLineDialog.newInstance(channelId, rule, object : RuleLineDialog.RuleLineCallback {
                override fun onRuleChecked(channelId: String, rule: Int) {
                    // The new rule goes only into the in-memory map here. Later STREAM_PLAYED
                    // events for this channel reuse it.
                    channelRuleMap[channelId] = rule
                    // The selected window index is read again when the callback runs, not taken
                    // from the click.
                    findSameChannel(playManager.selectedWindowIndex, rule)
                }

            })
        // fragment is dereferenced with !!, so the dialog can only be shown while the controller
        // is attached.
        newInstance.show(fragment!!.childFragmentManager, "ruleLineDialog")
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        if (PlayEvent.STREAM_PLAYED == status) {
            // Only the size check guards the channelMap[index]!! lookup that follows.
            if (channelMap.size > index) {
                val channelId = channelMap[index]!!.channelId
                var rule: Int = 0
                if (channelRuleMap.containsKey(channelId)) {
                    rule = channelRuleMap[channelId]!!
                } else if (PreferenceHelper.getInstance(context).contains("RULE_LINE_CONFIG_$channelId")) {
                    rule = PreferenceHelper.getInstance(context).getInt("RULE_LINE_CONFIG_$channelId")
                    channelRuleMap[channelId] = rule
                } else {
                    rule = playConfig.dataSource.getChannelCode(channelId, context!!)
                    channelRuleMap[channelId] = rule
                }
                // The flags are reapplied on each STREAM_PLAYED, so a restarted stream gets its
                // channel's settings again.
                checkIVSEnable(index, rule)
            }
        }
        // The enabled state always follows the selected window, whichever window raised the event.
        isEnabled = playManager.isPlaying(playManager.selectedWindowIndex)
        notifyDataChanged(1)
    }


    // Applies the rule to every window that plays the same channel as the given window
    private fun findSameChannel(index: Int, rule: Int) {
        // With an empty map there is no window to update.
        if (channelMap.size > 0) {
            val find = channelMap[index]
            for ((key, value) in channelMap) {
                // The starting window matches itself, so it is updated along with every other
                // window on the same channel.
                if (value.channelId == find!!.channelId) {
                    checkIVSEnable(key, rule)
                }
            }
        }
    }

    /**
     * First calls renderPrivateData with 1, then sets four window parameters to 1 or 0 depending
     * on the flag bits in the rule. The box flag drives both parameter 1 and parameter 14. For
     * example, a rule with only the box bit set gives 0 for parameters 3 and 23 and 1 for
     * parameters 1 and 14.
     */
    private fun checkIVSEnable(index: Int, rule: Int) {
        playManager.renderPrivateData(index, 1)
        playManager.setWindowParams(
            index,
            3,
            if ((rule and RuleLineDialog.getFlagRuleLine()) > 0 == true) 1 else 0
        )
        playManager.setWindowParams(
            index,
            1,
            if ((rule and RuleLineDialog.getFlagRuleLineBox()) > 0 == true) 1 else 0
        )
        playManager.setWindowParams(
            index,
            14,
            if ((rule and RuleLineDialog.getFlagRuleLineBox()) > 0 == true) 1 else 0
        )
        playManager.setWindowParams(
            index,
            23,
            if ((rule and RuleLineDialog.getFlagRuleLineMotion()) > 0 == true) 1 else 0
        )
    }
}

/*
 * Shows one search-result node and, once its data loads, opens online playback when the first node
 * is a channel. newInstance stores the node under key_root_node before attaching the arguments.
 */
package com.dalvotra.organiztreecomponent.fragment.search.fusion

import android.os.Bundle
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DataInfo
import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex
import com.dalvotra.organiztreecomponent.fragment.search.SingleNodeFragment
import java.util.ArrayList

class OrgSingleNodeFusionFragment : SingleNodeFragment() {

    override fun onDataLoaded(data: List<DataInfo>) {
        // data must be non-empty; only its first node is looked at, and anything other than a
        // channel is ignored.
        val rootNode = data[0]

        if(rootNode is ChannelInfo) {
            val list = ArrayList<String>()
            // The playback list holds just this one channel's chnSncode.
            list.add(rootNode.chnSncode)

            OrganizeTreeComponentAbilityIndex.startPlayOnlineActivity(requireContext(),
                list)
        }
    }

    companion object SingleNodeFusionFactory {
        fun newInstance(data: DataInfo?, arguments: Bundle?): OrgSingleNodeFusionFragment {
            // apply writes into the caller's own Bundle, not a copy, so the passed arguments also
            // gain key_root_node.
            val args = (arguments ?: Bundle()).apply {
                putSerializable("key_root_node", data)
            }

            return OrgSingleNodeFusionFragment().apply {
                setArguments(args)
            }
        }
    }
}

/*
 * A type-filtered search page for the fused search. Choosing a node opens
 * OrgSingleNodeFusionFragment with this page's arguments, and a loaded channel root starts online
 * playback of that channel. newInstance writes the search type under key_search_type before
 * attaching the arguments.
 */
package com.dalvotra.organiztreecomponent.fragment.search.fusion

import android.os.Bundle
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DataInfo
import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex
import com.dalvotra.organiztreecomponent.fragment.search.SingleNodeFragment
import com.dalvotra.organiztreecomponent.fragment.search.TypeSearchFragment
import java.util.ArrayList

class OrgTypeTreeFusionSearchFragment : TypeSearchFragment() {
    override fun createNodeFragment(data: DataInfo?): SingleNodeFragment {
        return OrgSingleNodeFusionFragment.newInstance(data, arguments)
    }

    override fun onDataLoaded(data: List<DataInfo>) {
        // data must be non-empty; only a channel as the first node starts playback.
        val rootNode = data[0]

        if(rootNode is ChannelInfo) {
            val list = ArrayList<String>()
            list.add(rootNode.chnSncode)

            OrganizeTreeComponentAbilityIndex.startPlayOnlineActivity(requireContext(),
                list)
        }
    }

    override fun shouldSearchChildren(): Boolean {
        return true
    }

    companion object TypeTreeFusionFactory {
        fun newInstance(
            searchType: Int, arguments: Bundle?
        ): OrgTypeTreeFusionSearchFragment {
            // The given Bundle itself is changed, so any caller that keeps it will also see
            // key_search_type.
            val args = (arguments ?: Bundle()).apply {
                putInt("key_search_type", searchType)
            }

            return OrgTypeTreeFusionSearchFragment().apply {
                setArguments(args)
            }
        }
    }
}

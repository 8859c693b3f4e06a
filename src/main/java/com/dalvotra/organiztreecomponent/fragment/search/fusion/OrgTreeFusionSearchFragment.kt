/*
 * Embeds the main tree search in a fused search screen with its own controls removed. bindViews
 * hides the search layout, tip, type bar, confirm button and bottom line, while history, search
 * view reset and the waiting dialog do nothing. Node results open OrgSingleNodeFusionFragment and
 * type results open OrgTypeTreeFusionSearchFragment, both pushed through FragmentNavigator on the
 * parent fragment. Search completion and empty results are forwarded to listener, and a loaded
 * channel root starts online playback.
 */
package com.dalvotra.organiztreecomponent.fragment.search.fusion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.orgtree.FragmentNavigator
import com.android.business.entity.ChannelInfo
import com.android.business.entity.DataInfo
import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex
import com.dalvotra.organiztreecomponent.fragment.search.MainTreeSearchFragment
import com.dalvotra.organiztreecomponent.fragment.search.SingleNodeFragment
import com.dalvotra.organiztreecomponent.fragment.search.TypeSearchFragment
import com.dalvotra.organiztreecomponent.widget.SearchResultView
import com.dalvotra.padgrouptreecomponent.R
import java.util.ArrayList
import treesearch.SearchListener

class OrgTreeFusionSearchFragment : MainTreeSearchFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_fusion_tree_search
    }

    override fun getScrollView(): SearchResultView {
        // The !! throws NullPointerException if searchResultView has not been set.
        return searchResultView!!
    }

    override fun addHistory(text: String?) {
        //do nothing
    }

    override fun createNodeFragment(data: DataInfo?): SingleNodeFragment {
        // The node page receives this fragment's own arguments.
        return OrgSingleNodeFusionFragment.newInstance(data, arguments)
    }

    override fun createTypeFragment(type: Int, arguments: Bundle?): TypeSearchFragment {
        return OrgTypeTreeFusionSearchFragment.newInstance(type, arguments)
    }

    override fun startFragment(fragment: Fragment) {
        // The parent fragment, not this one, is used as the navigation host.
        FragmentNavigator.navigate(parentFragment, fragment)
    }

    override fun resetSearchView() {
        //do nothing
    }

    override fun showWaitingDialog() {
        //do nothing
    }

    override fun onSearchComplete() {
        // The inherited completion handling runs before the listener is told.
        super.onSearchComplete()

        // Reading listener into a local keeps the null check and the call on one value.
        val searchListener = listener
        searchListener?.onSearchComplete(this)
    }

    fun showTypeMenu() {
        //do nothing
    }

    override fun showEmptyResult() {
        super.showEmptyResult()

        val searchListener = listener
        searchListener?.onEmptyResult(this)
    }

    override fun onDataLoaded(data: List<DataInfo>) {
        // data must be non-empty; a root that is not a channel is ignored.
        val rootNode = data[0]

        if(rootNode is ChannelInfo) {
            val list = ArrayList<String>()
            list.add(rootNode.chnSncode)

            OrganizeTreeComponentAbilityIndex.startPlayOnlineActivity(requireContext(),
                list)
        }
    }

    override fun bindViews(rootView: View) {
        // Views are hidden only after super.bindViews has run, so the hidden state applies to the
        // views it just bound.
        super.bindViews(rootView)
        searchLayout.visibility = View.GONE
        tipView.visibility = View.GONE
        typeLayout.visibility = View.GONE
        confirmButton.visibility = View.GONE
        bottomLine.visibility = View.GONE
    }

    override fun shouldSearchChildren(): Boolean {
        return true
    }

    /**
     * Receives onSearchComplete and onEmptyResult; while it is null, nobody is told.
     */
    private var listener: SearchListener? = null
}

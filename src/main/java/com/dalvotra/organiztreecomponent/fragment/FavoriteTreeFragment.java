/*
 * A flat favourites list that expands and collapses nodes inline. loadData fetches the top level
 * through favoriteLoader and inserts it at index 0, or shows the empty view when nothing comes
 * back. A row click either hands a group to treeViewModel, collapses an expanded node by removing
 * the rows beneath it, or loads that node's children through loadGroupChildren. Whether a node is
 * expanded is read from treeViewModel.selectRepository under treeKey. pageMode serves as the
 * adapter's maximum selection count, and it is applied both when the adapter is created and
 * through setDisplayMode. A broadcast carrying KEY_ADD_FAVORITE_CHANNEL starts a refresh.
 */
package com.dalvotra.organiztreecomponent.fragment;

import android.os.Bundle;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.organiztreecomponent.fragment.base.SimpleTreeFragment;

import java.util.ArrayList;
import java.util.List;

import app.orgtree.DataInfoHelper;
import app.treeview.BaseTreeAdapter;
import app.treeview.DataLoader;

import app.grouptree.TreeAdapter;

import callback.DataListener;

import data.loader.DataInfoLoader;

public class FavoriteTreeFragment extends SimpleTreeFragment {

    private DataInfoLoader favoriteLoader;
    private DataListener favoriteChecker;

    /**
     * Returns true when the select repository marks info as expanded under this tree's key.
     */
    private boolean isFavoriteGroup(DataInfo info) {
        return treeViewModel.selectRepository.isExpanded(treeKey, info);
    }

    /**
     * Loads info's children and toggles on the result. If info counts as expanded when the load
     * returns, the children are removed; otherwise they are inserted at position.
     */
    private void loadGroupChildren(int position, DataInfo info) {
        favoriteLoader.loadData(info, null, new DataLoader.LoadCallback<DataInfo>() {
            @Override
            public void onSuccess(List<? extends DataInfo> data) {
                finishRefresh();
                if (isFavoriteGroup(info)) {
                    removeNodes(info, data);
                } else {
                    insertNodes(info, position, data);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // dataList is cleared first, so each refresh rebuilds the list from the loader's top-level
        // result.
        dataList.clear();
        favoriteLoader.loadData(null, null, new DataLoader.LoadCallback<DataInfo>() {
            @Override
            public void onSuccess(List<? extends DataInfo> data) {
                finishRefresh();
                // A null or empty result shows the empty view and inserts nothing.
                if (data == null || data.isEmpty()) {
                    showEmptyView();
                } else {
                    showList();
                    insertNodes(null, 0, data);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    public void setDisplayMode(int documentMode) {
        // pageMode doubles as the adapter's maximum selection count. If the adapter does not exist
        // yet, initData and createTreeAdapter apply the new value later.
        this.pageMode = documentMode;
        if (adapter != null) {
            adapter.setMaxSelectCount(this.pageMode);
        }
    }

    @Override
    protected void initData() {
        // The limit is set before super.initData runs, so it is in place for the initial load.
        adapter.setMaxSelectCount(pageMode);
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created after super.onCreate, bound to this tree's key and to the current
        // selection node.
        favoriteLoader = new DataInfoLoader(requireActivity(), treeKey);
        favoriteLoader.setPresenter(getCurrentNode());
    }

    @Override
    protected boolean isUseBrocast() {
        return true;
    }

    @Override
    protected void onMessageCallback(MessageEvent event) {
        super.onMessageCallback(event);
        // Only events carrying KEY_ADD_FAVORITE_CHANNEL trigger a pull-to-refresh. All events
        // still pass to super first.
        if (event.containsKey("KEY_ADD_FAVORITE_CHANNEL")) {
            refreshLayout.refresh();
        }
    }

    @Override
    public void onRecyclerItemClick(int position, int type) {
        // The row is unwrapped before its type is checked, and the three branches are exclusive.
        DataInfo info = DataInfoHelper.unwrap(dataList.get(position));
        if (DataInfoHelper.isGroup(info)) {
            treeViewModel.setPair(info, adapter);
        } else if (isFavoriteGroup(info)) { // 组
            // Collapsing removes the rows after info, up to but not including the next device row
            // or the end of the list. For example, with info at index 3, a size of 8 and a device
            // at index 6, rows 4 and 5 are removed.
            int start = dataList.indexOf(info) + 1;
            int end = dataList.size();
            for (int i = start; i < dataList.size(); i++) {
                DataInfo data = dataList.get(i);
                if (DataInfoHelper.isDevice(data)) {
                    end = i;
                    break;
                }
            }
            // start equals end when info is the last row or is followed directly by a device, and
            // then nothing is removed. The sublist is copied before removeNodes runs.
            if (end > start) {
                List<DataInfo> dataInfos = new ArrayList<>(dataList.subList(start, end));
                removeNodes(info, dataInfos);
            }
        } else {
            loadGroupChildren(position, info);
        }
    }

    @Override
    protected TreeAdapter createTreeAdapter(BaseTreeAdapter<DataInfo> treeAdapter) {
        TreeAdapter adapter = new TreeAdapter(getContext(), treeKey, treeType, treeAdapter, treeViewModel);
        // Stable ids are turned on, and the same maximum selection count, checker, keyword and
        // click listener are wired in as the adapter is built.
        adapter.setHasStableIds(true);
        adapter.setMaxSelectCount(pageMode);
        adapter.setCallback(favoriteChecker);
        adapter.setKeyword(messageType);
        adapter.setOnRecyclerItemClickListener(-1, this);
        return adapter;
    }
}

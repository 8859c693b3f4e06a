/*
 * Shows an organization tree as a flat, indented list in a RecyclerView. A tap on a group or
 * device row fetches its children through the loader built in onActivityCreated. The callbacks
 * insert those children into treeItems right after the tapped row, followed by a per-parent load
 * node that closes the subtree and can fetch the next page; collapsing removes the rows from the
 * parent up to that load node. onItemClick stores the tapped position and node in fields that the
 * asynchronous callbacks read later, so each callback relies on those fields still describing the
 * tap that started its load. Selection is kept in a shared SelectState, in per-node flags in
 * nodeManager and in the adapter, and is matched against the view model's selected-data stream.
 */
package com.dalvotra.organiztreecomponent.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.LoadDataInfo;
import com.android.business.entity.LogicalInfo;
import com.android.business.group.GroupModuleImpl;
import com.android.business.groupsource.GroupLoadDriver;
import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.organiztreecomponent.fragment.base.BaseTreeListFragment;
import com.dalvotra.organiztreecomponent.widget.SelectChannelDialog;
import com.dalvotra.padgrouptreecomponent.R;
import com.dalvotra.ui.loading.LoadRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.grouptree.TreeAdapter;
import app.orgtree.DataInfoHelper;
import app.orgtree.OrgTreeUtils;
import app.tree.factory.TreeComponentFactory;
import app.treeview.AsyncDataSource;
import app.treeview.BaseTreeAdapter;
import app.treeview.DataLoader;
import app.treeview.DataRepository;

import callback.DataListener;

import selection.ChannelSelection;
import selection.SelectState;

import util.PreferenceHelper;
import util.SpanUtils;

import task.AsyncTaskHelper;

/**
 * Fragment that shows the organization tree and handles loading, expanding,
 * sorting and selecting of its nodes.
 */
public class TreeCoreFragment extends BaseTreeListFragment implements LoadRefreshLayout.RefreshLayoutListener,
        BaseRecyclerAdapter.OnRecyclerItemClickListener, DataListener, SelectChannelDialog.SelectCallback {
    private LoadRefreshLayout refreshLayout;
    private TextView sortTextView;
    /**
     * Expansion flag of the tapped node, read at tap time in onItemClick; the child callbacks pass
     * it to updateList, where false means the rows are inserted.
     */
    private boolean isExpanded;
    /**
     * Index in treeItems of the last tapped row; the callbacks insert new rows relative to it.
     */
    private int currentPosition;
    /**
     * The tapped node with any LogicalInfo wrapper removed; its loading flag is set and cleared,
     * and it is the node passed to the loaders.
     */
    DataInfo currentDataInfo;
    /**
     * The tapped row as it sits in treeItems, possibly wrapped; its level decides the level of the
     * loaded children.
     */
    DataInfo clickedDataInfo;
    /**
     * Page size from the search config; a page with at least this many children means more may
     * follow, so the load node is shown.
     */
    private int loadThreshold;
    /**
     * Cached copy of the selection, built lazily by getSelectedList and refilled by
     * refreshSelectedCache when the root is hidden.
     */
    private List<DataInfo> selectedInfos;
    /**
     * Supplies the single, children and extra loaders; it is assigned in onActivityCreated, so
     * every load path needs that method to have run first.
     */
    private AsyncDataSource<DataInfo> dataLoader;
    protected BaseTreeAdapter<DataInfo> adapterHelper;
    @NonNull
    protected final List<DataInfo> treeItems = new ArrayList<>();
    /**
     * One load node per parent uuid, reused across expand, collapse and load-more, so a parent
     * never gets two.
     */
    private final Map<String, LoadDataInfo> loadingNodes = new HashMap<>();
    /**
     * Name handed to the loader factory; onCreate overwrites it from the search config.
     */
    private String loaderKey = "default_tree_loader";
    /**
     * 0 is default, 1 ascending, 2 descending; the value is saved per user and passed to
     * GroupLoadDriver.
     */
    private int sortMode = 0;

    /**
     * Handles a next-page result after a load node was tapped; currentDataInfo is then the load
     * node itself, and the uuid of the group it wraps finds the entry in loadingNodes.
     */
    private final DataLoader.LoadCallback<DataInfo> groupLoadCallback = new DataLoader.LoadCallback<DataInfo>() {

        @Override
        public void onError(Exception e) {
            // On failure the loading flag is cleared so a later tap can retry.
            dismissProgressDialog();
            nodeManager.setLoading(treeKey, currentDataInfo, false);
        }

        @Override
        public void onSuccess(List<? extends DataInfo> result) {
            dismissProgressDialog();
            DataInfo parentInfo = currentDataInfo;

            // Clear the loading flag of the clicked load node
            nodeManager.setLoading(treeKey, parentInfo, false);

            // Get the corresponding API loading node for this item
            String uuid = ((LoadDataInfo) parentInfo).getDataInfo().getUuid();
            // A missing entry gives null; indexOf then returns -1 when no such row is in the list.
            LoadDataInfo apiLoadNode = loadingNodes.get(uuid);

            // Remove the loading node from the tree
            int loadIndex = treeItems.indexOf(apiLoadNode);
            // The load node leaves the list first, so the new page can go into its old slot with
            // the node appended after it.
            treeItems.remove(apiLoadNode);
            if (result != null && !result.isEmpty()) {
                List<DataInfo> childrenList = new ArrayList<>(result);
                if (!childrenList.isEmpty() && (apiLoadNode != null)) {
                    // set last item for API load node so we can load more later
                    apiLoadNode.setLastDataInfo(childrenList.get(childrenList.size() - 1));
                    // Example: with a page size of 20, a page of 20 keeps the node visible for
                    // another fetch, while a page of 12 hides it.
                    apiLoadNode.setIsShow(childrenList.size() >= loadThreshold);
                } else if (apiLoadNode != null) {
                    apiLoadNode.setIsShow(false);
                }
                childrenList.add(apiLoadNode);
                // The base is one below the load node's level, so the new rows match their earlier
                // siblings; a load node at level 3 gives base 2 and children at level 3. Passing
                // currentPosition - 1 to updateList makes it insert at currentPosition, the index
                // the load node had.
                updateChildrenLevel(childrenList, getPosition(clickedDataInfo) - 1);
                // expand and show children
                updateList(currentPosition - 1, parentInfo, childrenList, false);
            } else {
                // no more children: put the API load node back hidden so the group can still collapse, update UI
                if (apiLoadNode != null && loadIndex >= 0) {
                    apiLoadNode.setIsShow(false);
                    // Putting the node back at its saved index keeps it as the end marker that
                    // collapseNode looks for.
                    treeItems.add(loadIndex, apiLoadNode);
                }
                adapter.setData(treeItems);
            }
        }
    };

    /**
     * Handles the first page of a tapped group's children; only loadChildren uses it, and it runs
     * only while the group is not expanded.
     */
    private final DataLoader.LoadCallback<DataInfo> channelLoadCallback = new DataLoader.LoadCallback<DataInfo>() {

        @Override
        public void onError(Exception e) {
            dismissProgressDialog();
            nodeManager.setLoading(treeKey, currentDataInfo, false);
        }

        @Override
        public void onSuccess(List<? extends DataInfo> result) {
            dismissProgressDialog();

            // Clear the loading flag of the clicked node
            DataInfo currentNode = currentDataInfo;
            nodeManager.setLoading(treeKey, currentNode, false);

            if (result == null || result.isEmpty()) {
                // An empty result leaves the group without a load node and not marked expanded;
                // the list is only redrawn.
                adapter.setData(treeItems);
                return;
            }

            List<DataInfo> childrenList = new ArrayList<>(result);
            // Each child records the uuid of the tapped row as its group.
            bindGroupUuid(childrenList, clickedDataInfo.getUuid());

            // Reusing the stored load node takes its old copy out of treeItems, so it appears
            // once, after the fresh children.
            LoadDataInfo loadingNode = getOrCreateLoadNode(currentNode);
            // set last item for API load node so we can load more later
            if (!childrenList.isEmpty()) {
                loadingNode.setLastDataInfo(childrenList.get(childrenList.size() - 1));
            }
            loadingNode.setIsShow(childrenList.size() >= loadThreshold);

            childrenList.add(loadingNode);

            // Children sit one level below the tapped row, e.g. level 1 under a root at level 0.
            updateChildrenLevel(childrenList, getPosition(clickedDataInfo));
            // isExpanded is false on this path, so updateList inserts the rows right after
            // currentPosition and marks the group expanded.
            updateList(currentPosition, currentNode, childrenList, isExpanded);
        }
    };

    /**
     * Callback for the children of a device node; the appended load node stays hidden.
     */
    private final DataLoader.LoadCallback<DataInfo> emptyLoadCallback = new DataLoader.LoadCallback<DataInfo>() {

        // Only device children arrive here, via loadChildrenRemote; an empty result inserts
        // nothing, and this path never sets a loading flag.
        @Override
        public void onSuccess(List<? extends DataInfo> result) {
            dismissProgressDialog();
            if (result == null || result.isEmpty()) {
                return;
            }
            DataInfo clickItem = currentDataInfo;
            List<DataInfo> childrenList = new ArrayList<>(result);
            updateChildrenLevel(childrenList, getPosition(clickedDataInfo));
            // add loading items
            LoadDataInfo loadingNode = getOrCreateLoadNode(clickItem);
            // Device children are not paged, so the load node stays hidden and only marks where
            // the subtree ends for collapseNode.
            loadingNode.setIsShow(false);
            childrenList.add(loadingNode);
            updateList(currentPosition, clickItem, childrenList, isExpanded);
        }
    };

    // ----------------------- Simple private helpers -----------------------

    private void updateSelectState(DataInfo info, boolean selected) {
        // Writes only the nodeManager flag; applySelect also updates the adapter and the
        // SelectState.
        nodeManager.setSelected(treeKey, info, selected);
    }

    /**
     * Every entry, including the trailing load node, gets level baseLevel + 1.
     */
    private void updateChildrenLevel(List<DataInfo> list, int baseLevel) {
        for (DataInfo child : list) {
            setNodeLevel(child, baseLevel + 1);
        }
    }

    private void bindGroupUuid(List<DataInfo> children, String groupUuid) {
        for (DataInfo child : children) {
            DataInfoHelper.setGroupUuid(child, groupUuid);
        }
    }

    /**
     * Sets the label and puts the icon at the start edge, with no other drawables.
     */
    private void updateSortIcon(int textRes, int iconRes) {
        sortTextView.setText(textRes);
        sortTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /**
     * Keeps three records of a selection in step: the per-node flag in nodeManager, the adapter's
     * check state for channels, and the shared SelectState, which is then stored back as the
     * current node. A null item is ignored, which onConfirm relies on when no uuid matches.
     */
    private void applySelect(DataInfo info, boolean doSelect) {
        if (info == null) return;
        updateSelectState(info, doSelect);
        SelectState selectState = getSelectionState();

        if (info instanceof ChannelInfo) {
            adapter.selectChannelInfo((ChannelInfo) info, doSelect);
        }

        if (!doSelect) {
            selectState.remove(info);
        } else {
            selectState.add(info);
        }

        setCurrentNode(getSelectionState());
    }

    /**
     * Collapses when isExpandedNow is true: each row, unwrapped from LogicalInfo, has its node
     * state reset before all rows are removed, so a nested group that was open loads again when
     * tapped. Otherwise the rows go in after index from, capped at the list size because addAll
     * throws past the end. Either way the node's expanded flag becomes the opposite of
     * isExpandedNow and the adapter gets the whole list.
     */
    private void updateList(int from, DataInfo node, List<DataInfo> childrenList, boolean isExpandedNow) {
        if (isExpandedNow) {
            for (DataInfo child : childrenList) {
                if (child instanceof LogicalInfo) {
                    child = ((LogicalInfo) child).getDataInfo();
                }
                nodeManager.resetNode(treeKey, child);
            }
        }
        if (isExpandedNow) {
            treeItems.removeAll(childrenList);
        } else {
            treeItems.addAll(Math.min(treeItems.size(), from + 1), childrenList);
        }
        updateNodeState(treeKey, node, !isExpandedNow);
        adapter.setData(treeItems);
    }

    /**
     * Reads the current value of the selected-data stream; nothing happens before the adapter
     * exists or while the stream holds no value.
     */
    private void restoreSelected(boolean doSelect) {
        List<DataInfo> preSelected = treeHelper.getSelectedData(treeType, messageType).getValue();
        if (adapter != null && preSelected != null) {
            restoreList(doSelect, preSelected);
        }
    }

    /**
     * Removes every row from just after the node up to and including its load node, so nested open
     * subtrees in that range go too. Example: node at 3 and load node at 9 remove rows 4 to 9. The
     * range is copied because updateList changes treeItems. A load node missing from the list
     * gives endIndex 0, so nothing is removed and the flag stays; with no stored load node only
     * the expanded flag is cleared.
     */
    private void collapseNode(DataInfo node, int from) {
        LoadDataInfo apiLoadNode = loadingNodes.get(node.getUuid());
        if (apiLoadNode != null) {
            int startIndex = from + 1;
            int endIndex = treeItems.indexOf(apiLoadNode) + 1;
            if (startIndex < endIndex) {
                List<DataInfo> sub = new ArrayList<>(treeItems.subList(startIndex, endIndex));
                updateList(from, node, sub, true);
            }
        } else {
            updateNodeState(treeKey, node, false);
        }
    }

    /**
     * Dispatches a tap by node type. Positions past the end are ignored, and the position and
     * nodes are saved for the callbacks before anything loads.
     */
    private void onItemClick(int position) {
        if (position >= treeItems.size()) {
            return;
        }
        currentPosition = position;
        clickedDataInfo = treeItems.get(position);
        if (clickedDataInfo instanceof LogicalInfo) {
            currentDataInfo = ((LogicalInfo) clickedDataInfo).getDataInfo();
        } else {
            currentDataInfo = clickedDataInfo;
        }

        // The loading flag stops a second request for the same node while one is outstanding.
        boolean isParsing = nodeManager.isLoading(treeKey, currentDataInfo);
        isExpanded = hasChildren(treeKey, clickedDataInfo);
        if (DataInfoHelper.isGroup(currentDataInfo)) {
            if (!isExpanded) {
                if (isParsing) {
                    return;
                }
                nodeManager.setLoading(treeKey, currentDataInfo, true);
                showProgressDialog();
                loadChildren();
            } else {
                collapseNode(clickedDataInfo, position);
            }
        } else if (DataInfoHelper.isDevice(currentDataInfo)) {
            // A view type other than -1 hands the device to onTreeNodeClick instead of expanding
            // it.
            int type = adapterHelper.getViewTypeForItem(currentDataInfo);
            if (type != -1) {
                onTreeNodeClick(type);
                return;
            }

            if (!isExpanded) {
                // Device expansion needs the global device-node setting, and is off when the
                // selector picks whole devices (load-more mode, see TreeAdapter.toggleItem).
                if (!CommonModuleProxy.getInstance().getGroupTreeShowDeviceNode()) {
                    return;
                }
                if (adapter.getSelector().isLoadMoreEnabled()) {
                    return;
                }

                // Unlike the group path, no loading flag or progress dialog is set before the
                // device load.
                loadChildrenRemote();
            } else {
                collapseNode(clickedDataInfo, position);
            }
        } else if (DataInfoHelper.isChannel(currentDataInfo)) {
            // Channels are leaves; a tap passes them to the selector instead of expanding.
            selectInfo(currentDataInfo, adapter);
        } else if (DataInfoHelper.isLoadNode(currentDataInfo)) {
            // The row is a LoadDataInfo wrapping its group; the last item it records is sent as
            // the paging cursor.
            LoadDataInfo node = (LoadDataInfo) treeItems.get(position);
            GroupInfo groupInfo = (GroupInfo) node.getDataInfo();
            DataInfo lastDataInfo = node.getLastDataInfo();
            if (!isExpanded) {
                if (isParsing) {
                    return;
                }
                nodeManager.setLoading(treeKey, currentDataInfo, true);
            }
            showProgressDialog();
            loadGroupChildren(groupInfo, lastDataInfo);
        }
    }

    /**
     * Returns the parent's single load node, creating it with node type 4 on first use; an
     * existing one is taken out of treeItems so the caller can append it after the new children.
     */
    private LoadDataInfo getOrCreateLoadNode(DataInfo node) {
        LoadDataInfo apiLoadNode = loadingNodes.get(node.getUuid());
        String key = node.getUuid();

        if (apiLoadNode == null) {
            apiLoadNode = new LoadDataInfo();
            apiLoadNode.setDataInfo(node);
            apiLoadNode.setNodeType(4);
            loadingNodes.put(key, apiLoadNode);
        } else {
            // remove existing loading node to replace with fresh children
            treeItems.remove(apiLoadNode);
        }
        return apiLoadNode;
    }

    /**
     * Returns the SelectState kept as the base class's current node.
     */
    private SelectState getSelectionState() {
        return getCurrentNode();
    }

    /**
     * Returns the label and icon for a sort mode; any value other than 0 or 1 gives descending.
     */
    private int[] getSortIcons(int mode) {
        if (mode == 0) {
            return new int[]{R.string.text_sort_default, R.drawable.sort_default};
        } else if (mode == 1) {
            return new int[]{R.string.text_sort_ascending, R.drawable.sort_ascending};
        } else  {
            return new int[]{R.string.text_sort_descending, R.drawable.sort_descending};
        }
    }

    /**
     * Forwards a channel check change from the view model to the adapter once the adapter exists.
     */
    private void onChannelEvent(ChannelSelection selectState) {
        if (adapter != null) {
            adapter.onItemChanged(selectState.getInfo(), selectState.isChecked());
        }
    }

    /**
     * A missing or empty value is ignored; otherwise the stored selection is reapplied in the
     * adapter with doSelect false.
     */
    private void onSelectedChanged(List<DataInfo> preSelected) {
        if (preSelected == null || preSelected.isEmpty()) {
            return;
        }
        List<DataInfo> temp = new ArrayList<>();
        for (DataInfo info : preSelected) {
            temp.add(info);
        }
        restoreSelected(false);
    }

    /**
     * The pair carries the item and the adapter whose selector should handle it.
     */
    private void onPairSelected(Pair<DataInfo, TreeAdapter> pair) {
        selectInfo(pair.first, pair.second);
    }

    /**
     * Loads the next page of children for the group behind a load node.
     */
    private void loadGroupChildren(GroupInfo groupInfo, DataInfo lastDataInfo) {
        // Same tree type and key as loadChildren, plus the last loaded item so the loader can
        // continue after it.
        Map<String, Object> params = new HashMap<>();
        params.put("key_tree_type", OrgTreeUtils.mapTreeTypeCode(treeType, messageType));
        params.put("key_last_data", lastDataInfo);
        params.put("key_tree_key", treeKey);
        dataLoader.getChildrenLoader().loadData(groupInfo, params, groupLoadCallback);
    }

    /**
     * A result of 1 from dispatchAndRefresh shows the empty placeholder; other values leave the
     * layout unchanged.
     */
    private void checkEmpty(List<? extends DataInfo> root) {
        int ret = dispatchAndRefresh(root);
        if (1 == ret) { //show place holder
            refreshLayout.showEmptyView();
        }
    }

    /**
     * Entries are copied out before the SelectState is cleared, then each is unticked in the
     * adapter, with isExit passed through to toggleItem. Nothing happens when nothing is selected.
     */
    private void clearSelection(boolean isExit) {
        SelectState selectState = getSelectionState();
        if (!selectState.isEmpty()) {
            List<DataInfo> prepared = new ArrayList<>();
            for (Map.Entry<String, DataInfo> deviceInfo : selectState.entries()) {
                DataInfo cache = deviceInfo.getValue();
                updateSelectState(cache, false);
                prepared.add(cache);
            }
            selectState.clear();
            for (DataInfo position : prepared) {
                adapter.toggleItem(position, false, isExit, false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the current selection and unselects every tree item, then toggles
     * the given items in the adapter.
     */
    private void restoreList(boolean doSelect, List<DataInfo> oldVal) {
        List<DataInfo> temp = new ArrayList<>(oldVal);
        SelectState selectState = getSelectionState();
        selectState.clear();
        setCurrentNode(selectState);

        // Every visible row is unflagged first; then each given item is unflagged and toggled off
        // in the adapter with doSelect passed through, and one full redraw follows.
        for (DataInfo position : treeItems) {
            nodeManager.setSelected(treeKey, position, false);
        }

        for (DataInfo position : temp) {
            updateSelectState(position, false);
            adapter.toggleItem(position, false, doSelect, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes only the expanded flag; updateList adds or removes the rows.
     */
    protected void updateNodeState(String treeKey, DataInfo manager, boolean b) {
        nodeManager.setExpanded(treeKey, manager, b);
    }

    /**
     * Takes effect only if called after onCreate, which sets the key from the config, and before
     * onActivityCreated, which builds the loader with it.
     */
    protected void setLoaderKey(String loaderName) {
        loaderKey = loaderName;
    }

    /**
     * Stores the page mode and passes it to the adapter.
     */
    void setTreeType(int pageMode) {
        // The page mode also serves as the adapter's maximum selection count.
        this.pageMode = pageMode;
        if (adapter != null) {
            adapter.setMaxSelectCount(pageMode);
        }
    }

    /**
     * Stores the tree level of a node.
     */
    protected void setNodeLevel(DataInfo node, int level) {
        nodeManager.setLevel(treeKey, node, level);
    }

    /**
     * Shows the dialog listing the selected items, if there are any.
     */
    void showSelectDialog() {
        // No dialog is shown while the adapter is missing or nothing is selected; the dialog
        // reports back through this fragment's SelectCallback methods.
        List<DataInfo> temp = getSelectedItems();
        if (temp == null || temp.isEmpty()) {
            return;
        }
        SelectChannelDialog fragment = SelectChannelDialog.newInstance(treeKey, pageMode);
        String buttonText = searchConfig.getTreeId();
        fragment.setConfirmText(buttonText).setSelectedCount(temp.size()).setCallback(this);
        fragment.show(getChildFragmentManager(), "");
    }

    /**
     * Hands the current tree items to the view model.
     */
    public void cacheTree(boolean cacheId) {
        // The cacheId flag is forwarded unchanged; the destroy paths pass true, while refresh and
        // re-sort pass false.
        treeViewModel.cacheTree(treeKey, treeItems, cacheId);
    }

    @Override
    public void onRefresh() {
        // Lazy-loading trees just reload the root. Otherwise the tree is cached, all groups are
        // reloaded in the background with sorting disabled, and the root is reloaded only if the
        // pull-to-refresh is still running when the task succeeds.
        if (searchConfig.isLazyLoading()) {
            loadData();
        } else {
            cacheTree(false);

            AsyncTaskHelper.submit(new AsyncTaskHelper.AsyncTask2<Integer>() {
                @Override
                public Integer doInBackground() throws Exception {
                    GroupLoadDriver.getInstance().setSortEnable(false);
                    GroupModuleImpl.getInstance().reloadAllGroup(true);
                    return 0;
                }
            }).subscribe(this, new AsyncTaskHelper.TaskCallback<Integer>() {
                @Override
                public void onSuccess(Integer res) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                        initData();
                    }
                }

                @Override
                public void onError(@NonNull BusinessException e) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the list around a new root: it becomes row 0 at level 0, the saved selection is
     * reapplied and then cleared, and tapping row 0 expands it through the normal click path. The
     * refresh indicator is stopped last.
     */
    protected void resetTree(DataInfo root) {
        treeItems.clear();
        addRootNode(root);
        treeItems.add(root);
        restoreSelected(true);
        clearSelection(true);
        onItemClick(0);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDataLoaded(List<? extends DataInfo> list) {
        // Each loaded batch goes through checkEmpty to decide on the placeholder.
        checkEmpty(list);
    }

    /**
     * Returns the cached list of selected items, creating it on first use.
     */
    public List<DataInfo> getSelectedList() {
        // Created on first use, so callers never get null.
        if (null == selectedInfos) {
            selectedInfos = new ArrayList<DataInfo>();
        }
        return selectedInfos;
    }

    @Override
    protected IntentFilter createBroadCast() {
        // Group changes are always received; door operation pushes are received only for draggable
        // trees.
        IntentFilter filter = new IntentFilter();
        filter.addAction("GROUP_ACTION_PUSH_MODIFY_GROUP");
        if (searchConfig.isDraggable()) {
            filter.addAction("CHANNEL_ACTION_PUSH_OPRATE_DOOR");
        }

        return filter;
    }

    @Override
    public void onSelectionChanged(DataInfo info, boolean doSelect) {
        applySelect(info, doSelect);
        adapter.notifyDataSetChanged();
    }

    public void dismissProgressDialog() {
        baseUiProxy.dismissProgressDialog();
    }

    @Override
    public void onItemChanged(DataInfo info, int position) {
        // Stores the SelectState back as the current node after the adapter changes an item.
        setCurrentNode(getSelectionState());
    }

    /**
     * Returns the node's level from nodeManager, not its index in treeItems.
     */
    protected int getPosition(DataInfo node) {
        return nodeManager.getLevel(treeKey, node);
    }

    /**
     * Loads the root node from the service layer, passing the default selection.
     */
    protected void loadData() {
        // The root is requested with no parent node, and the current selected-data value goes
        // along as the default selection. On success the first result becomes the root through
        // onGroupSelected and any others are not used; this callback dismisses the dialog only on
        // error or an empty result.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("key_tree_key", treeKey);
        params.put("KEY_TREETYPE", treeType);
        params.put("KEY_MESSAGETYPE", messageType);
        params.put("key_tree_default_select", treeHelper.getSelectedData(treeType, messageType).getValue());
        dataLoader.getSingleLoader().loadData(null, params, new DataLoader.LoadCallback<DataInfo>() {

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                dismissProgressDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(List<? extends DataInfo> result) {
                if (result == null || result.isEmpty()) {
                    dismissProgressDialog();
                } else {
                    onGroupSelected(result.get(0));
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tree_core;
    }

    /**
     * Unselects the given items.
     */
    @Override
    public void onClear(List<DataInfo> list) {
        // A null list is ignored; each item is unselected, then the adapter redraws once.
        if (list != null) {
            for (DataInfo info : list) {
                applySelect(info, false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the selected items, or null when there is no adapter yet.
     */
    public List<DataInfo> getSelectedItems() {
        if (adapter != null) {
            return getSelectionState().getDataList();
        }
        return null;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is turned on and load-more off; the sort control gets a listener only
        // when the config shows the icon.
        super.initListener();
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setRefreshLayoutListener(this);
        if (searchConfig.isShowIcon()) {
            sortTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cycle: Default -> Ascending -> Descending -> Default
                    if (sortMode == 0) {
                        sortMode = 1;
                    } else if (sortMode == 1) {
                        sortMode = 2;
                    } else {
                        sortMode = 0;
                    }

                    // The new mode is displayed, saved under a user-scoped preference key and
                    // handed to the group loader, and the tree is cached before the root reloads.
                    int[] ints = getSortIcons(sortMode);
                    updateSortIcon(ints[0], ints[1]);

                    PreferenceHelper.getInstance(requireContext()).putInt(OrgTreeUtils.userScopedKey("TREE_SORT"), sortMode);
                    GroupLoadDriver.getInstance().setSortMode(sortMode);
                    cacheTree(false);
                    loadData();
                }
            });
        }

        // The runtime class must be exactly this class, so subclasses do not forward selectResult
        // events.
        if (Objects.equals(getClass().getCanonicalName(), TreeCoreFragment.class.getCanonicalName())) {
            treeViewModel.selectResult.observe(this, this::onChannelEvent);
        }

        // update the UI when the selection changes
        treeHelper.getSelectedData(treeType, messageType)
                .observe(this, this::onSelectedChanged);

        // handle a node selection emitted by the ViewModel
        treeViewModel.pair.observe(
                this, this::onPairSelected
        );
    }

    /**
     * The root always sits at level 0, so its children start at level 1.
     */
    protected void addRootNode(DataInfo root) {
        DataInfoHelper.initRoot(root);
        setNodeLevel(root, 0);
    }

    /**
     * Unselects the selected entries matching the given items by uuid and
     * refreshes the selection cache.
     */
    @Override
    public void onConfirm(List<DataInfo> selectedList) {
        // Each item is matched by uuid against the SelectState entries, and the first match is
        // unselected; an item with no match gives null, which applySelect ignores. Afterwards the
        // selection cache and placeholder are refreshed.
        if (selectedList == null) {
            return;
        }
        for (DataInfo info : selectedList) {
            DataInfo target = null;
            for (Map.Entry<String, DataInfo> node : getSelectionState().entries()) {
                DataInfo cur = node.getValue();
                if (cur.getUuid().equals(info.getUuid())) {
                    target = cur;
                    break;
                }
            }
            applySelect(target, false);
        }
        adapter.notifyDataSetChanged();
        refreshSelectedCache();
    }

    /**
     * Reports the expanded flag in nodeManager, not whether children exist.
     */
    protected boolean hasChildren(String treeKey, DataInfo dataInfo) {
        return nodeManager.isExpanded(treeKey, dataInfo);
    }

    @Override
    public void onTreeSelectionChanged() {
        // Refreshes the cache only when the adapter helper reports exactly one header.
        if (1 == adapterHelper.getHeaderCount()) {
            refreshSelectedCache();
        }
    }

    @Override
    public void onSelectionLimitReached() {
        // The toast text is the config's item title for the page mode; no toast is shown when it
        // is empty.
        String message = searchConfig.getItemTitle(pageMode);
        if (!TextUtils.isEmpty(message)) {
            baseUiProxy.toast(message);
        }
    }

    protected void loadChildrenRemote() {
        // Goes to the extra loader with emptyLoadCallback, which handles device children.
        Map<String, Object> params = new HashMap<>();
        params.put("KEY_TREETYPE", treeType);
        params.put("KEY_MESSAGETYPE", messageType);
        params.put("key_tree_key", treeKey);
        dataLoader.getExtraLoader().loadData(currentDataInfo, params, emptyLoadCallback);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The loader is built before the superclass call, so anything that call triggers already
        // finds it; it uses loaderKey as set in onCreate.
        dataLoader = TreeComponentFactory.createLoader(getTreeType(), loaderKey, this, nodeManager);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @CallSuper
    public boolean onBackPressed() {
        // With the root hidden, going back resets the selection state to the cached list;
        // returning false leaves back handling to the caller.
        if (searchConfig != null && !searchConfig.isShowRoot()) {
            List<DataInfo> selectedList = getSelectedList();
            restoreList(false, selectedList);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from searchConfig, so it must be set before this runs.
        loadThreshold = searchConfig.getPageSize();
        loaderKey = searchConfig.getLoaderName();
    }

    @Override
    public void onDestroy() {
        // The tree is cached with cacheId true unless a subclass overrides shouldCacheTree.
        if (shouldCacheTree()) {
            cacheTree(true);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view path caches only when the config's minimum depth is 0.
        if (searchConfig.getMinDepth() == 0 && shouldCacheTree()) {
            cacheTree(true);
        }
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored.
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals("GROUP_ACTION_PUSH_MODIFY_GROUP")) { // group change
            // A group change reloads the tree only while a pull-to-refresh is running, and then
            // ends that refresh.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                initData();
            }
        }

        if (action.equals("CHANNEL_ACTION_PUSH_OPRATE_DOOR")) {
            // Door pushes redraw the list and pass the intent extras to showChannelStatus.
            adapter.setData(treeItems);
            showChannelStatus(intent.getExtras());
        }
    }

    @Override
    public void onRecyclerItemClick(int position, int customAction) {
        // customAction is not used; every click goes to onItemClick.
        onItemClick(position);
    }

    /**
     * Requests the children of the clicked group node.
     */
    protected void loadChildren() {
        // First page of a group's children, handled by channelLoadCallback; no paging cursor is
        // passed.
        Map<String, Object> params = new HashMap<>();
        params.put("key_tree_type", OrgTreeUtils.mapTreeTypeCode(treeType, messageType));
        params.put("key_tree_key", treeKey);
        dataLoader.getChildrenLoader().loadData(currentDataInfo, params, channelLoadCallback);
    }

    /**
     * Passes the item to the adapter's selector when a tree type is set.
     */
    public void selectInfo(DataInfo selectInfo, TreeAdapter adapter) {
        // Nothing happens when treeType is empty or the adapter has no selector; the adapter
        // argument may be a different one from this fragment's own.
        if (!TextUtils.isEmpty(treeType)) {
            BaseTreeAdapter<DataInfo> selector = adapter.getSelector();
            if (selector != null) {
                selector.isItemMovable(selectInfo);
            }
        }
    }

    /**
     * Posts the message to the view so it is sent on a later main-thread pass.
     */
    @Override
    protected void sendMessage(MessageEvent message) {
        // Posting defers the send to a later main-thread pass; when the fragment has no view the
        // message is not sent.
        View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    TreeCoreFragment.super.sendMessage(message);
                }
            });
        }
    }

    public void showProgressDialog() {
        baseUiProxy.showProgressDialog();
    }

    @Override
    protected void bindViews(View view) {
        // adapterHelper must exist before createAdapter runs, because createAdapter throws without
        // it.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.load_refresh_layout);

        adapterHelper = createDataSource();
        adapter = createAdapter();

        // Stable ids, this fragment as callback, the page mode as max count and messageType as
        // keyword are all set before the adapter is attached.
        adapter.setHasStableIds(true);
        adapter.setCallback(this);
        adapter.setMaxSelectCount(pageMode);
        adapter.setKeyword(messageType);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(recyclerView.getId(), TreeCoreFragment.this);

        sortTextView = view.findViewById(R.id.tv_sort);

        if (searchConfig.isShowIcon()) {
            // The saved sort mode is read from the user-scoped preference and passed to the group
            // loader before the label is drawn.
            sortMode = PreferenceHelper.getInstance(requireContext()).getInt(OrgTreeUtils.userScopedKey("TREE_SORT"));
            GroupLoadDriver.getInstance().setSortMode(sortMode);

            SpanUtils.setVisible(sortTextView, true);
            int[] ints = getSortIcons(sortMode);
            updateSortIcon(ints[0], ints[1]);
        }
    }

    @NonNull
    protected BaseTreeAdapter<DataInfo> createDataSource() {
        // Builds the helper from the tree type and the fragment arguments.
        return TreeComponentFactory.createAdapter(requireContext(), nodeManager, treeKey, getTreeType(), getArguments());
    }

    @NonNull
    protected TreeAdapter createAdapter() {
        if (adapterHelper == null) {
            throw new RuntimeException("please call onCreateAdapterChild method first!");
        }
        return new TreeAdapter(getActivity(), treeKey, treeType, adapterHelper, treeViewModel);
    }

    /**
     * Hook for devices with a special view type; does nothing here.
     */
    protected void onTreeNodeClick(int selectType) {

    }

    @Override
    public void onReady() {
    }

    @Override
    protected boolean isUseBrocast() {
        return true;
    }

    /**
     * Hook for the loaded root; by default it rebuilds the tree.
     */
    protected void onGroupSelected(DataInfo group) {
        resetTree(group);
    }

    /**
     * Copies the selected items into the cached selection list unless the
     * root is shown, then checks whether the placeholder is needed.
     */
    void refreshSelectedCache() {
        // Null while there is no adapter, in which case nothing happens.
        List<DataInfo> temp = getSelectedItems();
        if (temp != null) {
            if (!searchConfig.isShowRoot()) {
                getSelectedList().clear();
                getSelectedList().addAll(temp);
            }
            checkEmpty(temp);
        }
    }

    /**
     * Subclasses return false to skip caching when the fragment is destroyed.
     */
    protected boolean shouldCacheTree() {
        return true;
    }
}

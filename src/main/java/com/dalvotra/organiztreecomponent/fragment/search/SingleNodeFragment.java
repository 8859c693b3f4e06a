/*
 * Shows the subtree under one node picked from search results, reusing the tree key in the
 * arguments it is given. loadData saves the root's depth, path and expanded state, collapses the
 * root if needed and rebuilds the tree from it. shouldCacheTree then restores those saved values
 * and shifts child levels by the root's depth. Selections and loads reset the navigation stack and
 * post a refresh. Back publishes the checked items to the activity-scoped SearchViewModel.
 */
package com.dalvotra.organiztreecomponent.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.fragment.TreeCoreFragment;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.List;
import java.util.Objects;

import app.orgtree.DataInfoHelper;
import app.orgtree.FragmentNavigator;

import app.grouptree.CheckedTreeAdapter;
import app.grouptree.TreeAdapter;

import util.SystemUiListener;

import search.SearchViewModel;
import search.SearchViewModelFactory;

public class SingleNodeFragment extends TreeCoreFragment implements View.OnClickListener {
    private Integer rootDepth;
    private String rootPath;
    private DataInfo rootNode;
    private SearchViewModel searchViewModel;
    private boolean rootExpanded;

    public static SingleNodeFragment newInstance(DataInfo node, Bundle args) {
        if (args == null) {
            args = new Bundle();
        }

        // The given Bundle is modified in place, so a caller passing its own arguments also gains
        // the root node entry.
        args.putSerializable("key_root_node", node);
        SingleNodeFragment fragment = new SingleNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onTreeNodeClick(int clickCount) {
        // Only a single click resets the stack and refreshes; other counts are ignored.
        if (clickCount == 1) {
            FragmentNavigator.resetStack(this);
            refreshTreeDeferred();
        }
    }

    @Override
    public void onDataLoaded(List<? extends DataInfo> data) {
        dispatchAndRefresh(data);
        FragmentNavigator.resetStack(this);
        refreshTreeDeferred();
    }

    @Override
    protected void loadData() {
        Bundle args = getArguments();
        Objects.requireNonNull(args);
        // A missing root node skips the saved fields and rebuilds the tree from null.
        rootNode = (DataInfo) args.getSerializable("key_root_node");

        if (rootNode != null) {
            rootDepth = getPosition(rootNode);
            rootExpanded = hasChildren(treeKey, rootNode);
            rootPath = DataInfoHelper.buildPath(rootNode);

            // An expanded root is collapsed before the rebuild; shouldCacheTree sets it back to
            // the saved state.
            if (rootExpanded) {
                updateNodeState(treeKey, rootNode, false);
            }
        }

        resetTree(rootNode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_node;
    }

    @Override
    protected void addRootNode(DataInfo root) {
        super.addRootNode(root);
        root.setExtandAttributeValue("KEY_ROOTNODEMAKE", -1);
    }

    @Override
    public void onTreeSelectionChanged() {
        if (1 == adapterHelper.getAdapterMode()) {
            FragmentNavigator.resetStack(this);
            refreshTreeDeferred();
        }
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        // createAdapter always returns a CheckedTreeAdapter, which this cast relies on.
        CheckedTreeAdapter mAdapter = (CheckedTreeAdapter) adapter;
        searchViewModel.selectedMap.setValue(mAdapter.getCheckedItems());

        FragmentNavigator.getNavController(this).popBackStack();
        return isVisible();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUiListener.hideSystemUi(requireActivity());
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), new SearchViewModelFactory());
        // Activity-scoped, so the selected map written on back is visible to other fragments of
        // the same activity that use this ViewModel.
        searchViewModel = provider.get(SearchViewModel.class);
    }

    @Override
    protected boolean shouldCacheTree() {
        // Relies on loadData having set the root fields; without a root there is nothing to
        // restore.
        if (rootNode == null) {
            return false;
        }

        // Restores the expansion state saved in loadData.
        updateNodeState(treeKey, rootNode, rootExpanded);

        // 恢复ROOT节点的初始状态
        if (!TextUtils.isEmpty(rootPath)) {
            DataInfoHelper.applyPath(rootNode, rootPath);
        }

        if (rootDepth == null) {
            return false;
        }

        // 更新子节点并通知视图完成
        setNodeLevel(rootNode, rootDepth);

        // A root at depth 0 needs no shift, so children keep their levels and no completion is
        // signalled.
        if (rootDepth == 0) {
            return false;
        }

        // Starts at index 1. Example: with root depth 2, an item at position 1 gets level 3.
        for (int i = 1; i < treeItems.size(); i++) {
            DataInfo item = treeItems.get(i);
            setNodeLevel(item, rootDepth + getPosition(item));
        }

        // Signals completion on treeViewModel after the levels change. Every path through this
        // method returns false.
        treeViewModel.notifyComplete();
        return false;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected TreeAdapter createAdapter() {
        return new CheckedTreeAdapter(getActivity(), treeKey, treeType, adapterHelper, treeViewModel);
    }
}

/*
 * Base for a flat tree list backed by dataList. bindViews wires the RecyclerView, the empty page
 * and the pull-to-refresh layout, then builds the adapter through the factory and lets the
 * subclass wrap it. Data loads through the subclass's loadData on initData and on each pull
 * refresh. insertNodes and removeNodes splice children in or out, updating both the node
 * repository and the shown list.
 */
package com.dalvotra.organiztreecomponent.fragment.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.padgrouptreecomponent.R;
import com.dalvotra.ui.loading.LoadRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.treeview.BaseTreeAdapter;

import app.grouptree.TreeAdapter;

import app.tree.factory.TreeComponentFactory;

import util.SpanUtils;

public abstract class SimpleTreeFragment extends BaseTreeListFragment implements LoadRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnRecyclerItemClickListener {

    protected LoadRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    @NonNull
    protected final List<DataInfo> dataList = new ArrayList<>();

    /**  更新某个节点的状态*/
    private void notifyNodeChanged(DataInfo parent, boolean hasChild) {
        // Tells the shared selection repository, under this tree's key, whether the parent now has
        // children.
        treeViewModel.selectRepository.updateNode(treeKey, parent, hasChild);
    }

    /**  在指定位置之后插入子节点*/
    protected void insertNodes(DataInfo parent, int index, List<? extends DataInfo> nodes) {
        if (parent != null) {
            notifyNodeChanged(parent, true);
        }
        // Inserts right after index, clamped to the end. With 3 items, index 1 inserts at 2, index
        // 5 inserts at 3, and index -1 inserts at the front.
        int min = Math.min(dataList.size(), index + 1);
        dataList.addAll(min, nodes);
        // The adapter is given the same list object every time.
        adapter.setData(dataList);
    }

    /**  结束刷新*/
    protected void finishRefresh() {
        refreshLayout.stopRefresh();
    }

    protected void showList() {
        SpanUtils.show(recyclerView);
        SpanUtils.hide(emptyView);
    }

    protected void showEmptyView() {
        SpanUtils.show(emptyView);
        SpanUtils.hide(recyclerView);
    }

    protected abstract TreeAdapter createTreeAdapter(BaseTreeAdapter<DataInfo> adapter);

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_tree);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);
        emptyView = view.findViewById(R.id.layout_empty_page);
        ((TextView) view.findViewById(R.id.tx_empty_title)).setText(R.string.favorite_empty);
        ((TextView) view.findViewById(R.id.tx_empty_title)).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_common_collect_empty, 0, 0);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Only pull-to-refresh is used, which is why onLoadMore stays empty.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setRefreshLayoutListener(this);

        // nodeManager and treeKey are already set here because onCreate runs before onCreateView
        // calls bindViews.
        BaseTreeAdapter<DataInfo> baseAdapter = TreeComponentFactory.createAdapter(getContext(), nodeManager, treeKey, getTreeType(), getArguments());
        adapter = createTreeAdapter(baseAdapter);
        recyclerView.setAdapter(adapter);
    }

    /**  加载数据*/
    public abstract void loadData();

    protected void removeNodes(DataInfo parent, List<? extends DataInfo> nodes) {
        notifyNodeChanged(parent, false);

        for (DataInfo info : nodes) {
            nodeManager.removeNode(treeKey, info);
        }

        // removeAll drops every element equal to any of the given nodes; the parent was already
        // marked as having no children.
        dataList.removeAll(nodes);
        adapter.setData(dataList);
    }
}

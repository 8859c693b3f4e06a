/*
 * Runs one search across groups, devices and channels at once and shows the results by type in a
 * SearchResultView. onSearchStarted launches one asynchronous search per enabled flag of the
 * search config and replaces the SearchCounter with the number launched and the current
 * searchCount. The observers registered in initData feed each result or error back. Both handlers
 * drop callbacks when searchCount no longer matches the counter. A type button or "more" opens a
 * TypeSearchFragment, an item opens a SingleNodeFragment, and back or confirm commits the
 * selection and leaves.
 */
package com.dalvotra.organiztreecomponent.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.business.SearchResult;
import com.android.business.entity.DataInfo;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.organiztreecomponent.widget.SearchResultView;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.Map;

import app.orgtree.OrgTreeUtils;

import app.grouptree.SearchResultAdapter;

import util.SpanUtils;

import logging.Logger2;

public class MainTreeSearchFragment extends TreeSearchCoreFragment implements SearchResultAdapter.OnSearchActionListener {

    /**
     * Placeholder until the first search: its requestId of -1 means callbacks are dropped whenever
     * searchCount is not -1.
     */
    private SearchCounter searchCounter = new SearchCounter(3, -1);
    protected View searchLayout; // 搜索输入框和清空按钮
    protected TextView tipView; // 选择搜索类型的提示
    protected View typeLayout;
    private View scrollView;
    protected SearchResultView searchResultView; // 3种类型搜索结果
    private int selectedType; // 当前选定的搜索类型

    @Override
    protected boolean shouldSkipCommit() {
        // In adapter mode 1 the selection is not committed.
        return 1 == selectionHelper.getAdapterMode();
    }

    @Override
    protected void clearSelection() {
        searchResultView.resetAdapters();
    }

    @Override
    protected Map<DataInfo, Object> getSelectedMap() {
        return searchResultView.getChangedDataMap();
    }

    /**
     * 显示查询结果
     *
     * @param data 查询的结果
     */
    private void onGroupResult(SearchResult data) {
        // Result type codes (as SearchResultView reads them): 4 groups, 2 devices, 1 channels.
        showSearchResult(4, data);
    }

    /**
     * 显示查询结果
     *
     * @param data 查询的结果
     */
    private void onDeviceResult(SearchResult data) {
        showSearchResult(2, data);
    }

    /**
     * 显示查询结果
     *
     * @param data 查询的结果
     */
    private void onChannelResult(SearchResult data) {
        showSearchResult(1, data);
    }

    private void onGroupRefresh(Void unused) {
        searchResultView.notifyChanged(7);
    }

    @Override
    protected void onItemOpened(DataInfo data) {
        startFragment(createNodeFragment(data));
    }

    @Override
    protected boolean dispatchBackPressed() {
        if (sharedViewModel != null) {
            saveSelection();
            // The selection is saved and committed before leaving, but only when the shared view
            // model exists.
            commitSelection(sharedViewModel.selectedMap.getValue());
        }
        return super.onBackPressed();
    }

    @Override
    protected void finishSelection() {
        super.finishSelection();
        // Leaves the screen first, then broadcasts KEY_CONFIRM under the tree type so listeners
        // learn the selection was confirmed.
        super.onBackPressed();

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.putString(treeType, "KEY_CONFIRM");
        sendMessage(messageEvent);
    }

    @Override
    protected void refreshAdapter() {
        searchResultView.notifyChanged(1);
    }

    /**
     * 查询到某一类型为空，需要刷新界面
     *
     * @param type 查询到某一类型为空
     */
    @Override
    protected void onSearchError(int type) {
        Logger2.c("MainTreeSearchFragment", "onSearchEmpty: " + searchCount + " -> " + searchCounter.requestId);
        // 过滤掉已经取消或者过时的查询
        if (searchCount != searchCounter.requestId) {
            return;
        }
        // Counts this type as finished with nothing found. Example with 3 searches: 3 empties show
        // the empty page, while 1 success plus 2 empties counts as finished and calls
        // onSearchComplete.
        searchCounter.markEmpty();

        // 所有类型的搜索结果都为空
        if (searchCounter.isAllEmpty()) {
            showEmptyResult();
        } else if (searchCounter.isAllFinished()) {
            // 有结果不为空，且所有搜索都已结束
            onSearchComplete();
        }
    }

    protected void showEmptyResult() {
        showEmptyMessage();
        SpanUtils.hide(getScrollView());
        baseUiProxy.dismissProgressDialog();
    }

    protected void onSearchComplete() {
    }

    @Override
    protected void showSearchResult(int type, SearchResult data) {
        Logger2.c("MainTreeSearchFragment", "onSearchSuccessful: " + searchCount + " -> " + searchCounter.requestId);
        // 过滤掉已经取消或者过时的查询
        if (searchCount != searchCounter.requestId) {
            return;
        }
        // An empty result still counts as a success, so isAllEmpty can only become true through
        // onSearchError.
        searchCounter.markSuccess();
        onSearchComplete();
        baseUiProxy.dismissProgressDialog();
        // The progress dialog is dismissed and the hook called before this check, so an empty
        // result leaves the view as it was.
        if (data.isEmpty()) {
            return;
        }
        showResults();
        searchResultView.showResult(type, data);
        SpanUtils.show(getScrollView());
        showResultList();
        updateEmptyState(data);
    }

    @Override
    protected void showResultList() {
        super.showResultList();
        // Hides the base result list, the type buttons and the tip, so only the scroll view with
        // the typed results shows.
        SpanUtils.hide(resultList);
        SpanUtils.hide(typeLayout);
        SpanUtils.hide(tipView);
    }

    /*
    清空搜索框，需要搜索下类型再进行查询结果
     */
    @Override
    protected void resetSearchView() {
        super.resetSearchView();
        if (sharedViewModel != null) {
            sharedViewModel.clearResults();
        }
        // Clearing the query returns to the type picker and its tip.
        SpanUtils.hide(getScrollView());
        SpanUtils.show(typeLayout);
        SpanUtils.show(tipView);
    }

    @Override
    protected void onSearchStarted(String key) {
        super.onSearchStarted(key);
        // Adapters from the previous query are released before new results can arrive.
        searchResultView.releaseAdapters(); // 释放已有的Adapters

        int count = 0;
        String type = OrgTreeUtils.resolveTreeType(treeType, messageType);

        // A config with no search flags fails fast, since no search would run.
        if (searchConfig.getFlags() == 0) {
            throw new RuntimeException(searchConfig.getClass().getCanonicalName() + "'s searchType is 0!");
        }

        // Each enabled flag launches one search tagged with searchCount and adds one to the
        // expected total. The third flag is groups, the second devices and the first channels,
        // matching result codes 4, 2 and 1.
        if (searchConfig.hasThirdFlag()) {
            sharedViewModel.searchGroupsAsync(key, type, searchCount);
            count++;
        }

        if (searchConfig.hasSecondFlag()) {
            sharedViewModel.searchDevicesAsync(key, type, treeType, searchCount);
            count++;
        }

        if (searchConfig.hasFirstFlag()) {
            sharedViewModel.searchChannelsAsync(key, type, shouldSearchChildren(), searchCount);
            count++;
        }

        // 重置计数器以跟踪搜索请求进度
        searchCounter = new SearchCounter(count, searchCount);
    }

    @Override
    public void onMoreClick(int type) {
        selectedType = type;
        openTypeSearch(type);
    }

    @Override
    public void onBack() {
        // Type 1 results are refreshed on return unless the last "more" type opened was 1 itself.
        if (selectedType != 1) {
            searchResultView.notifyChanged(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tree_search;
    }

    @Override
    protected void initData() {
        super.initData();

        // Observers use this fragment as lifecycle owner, so they are removed when it is
        // destroyed.
        sharedViewModel.groupResults.observe(this, this::onGroupResult);
        sharedViewModel.deviceResults.observe(this, this::onDeviceResult);
        sharedViewModel.channelResults.observe(this, this::onChannelResult);
        sharedViewModel.errorCodes.observe(this, this::onSearchError);
        treeViewModel.complete.observe(this, this::onGroupRefresh);

        searchResultView.setTreeKey(treeType);
        searchResultView.setKeyword(treeKey).setDataFilter(selectionHelper).setAdapterListener(this).setActionListener(this);
    }

    @Override
    public void onItemClick(DataInfo info) {
        onItemClicked(info);
    }

    @Override
    protected boolean isUseBrocast() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_search_department) {
            openTypeSearch(4);
        } else if (id == R.id.tv_search_device) {
            openTypeSearch(2);
        } else if (id == R.id.tv_search_channel) {
            openTypeSearch(1);
        }
    }

    @Override
    protected void onMessageCallback(MessageEvent messageEvent) {
        // A history refresh saves a non-empty query to the history view. A type-search confirm
        // leaves this screen and resets it to the type picker.
        if (messageEvent.containsKey("event_refresh_search_history")) {
            String message = messageEvent.getString("event_refresh_search_history");
            if (!TextUtils.isEmpty(message)) {
                historyView.save(message, false);
            }
        } else if (messageEvent.containsKey("event_type_search_confirm")) {
            super.onBackPressed();
            searchResultView.releaseAdapters();
            resetSearchView();
        }
    }

    protected View getScrollView() {
        return scrollView;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        scrollView = view.findViewById(R.id.scroll_view);
        searchResultView = view.findViewById(R.id.search_result_view);
        searchLayout = view.findViewById(R.id.layout_search);
        tipView = view.findViewById(R.id.tv_tip);
        typeLayout = view.findViewById(R.id.layout_type);
        // The confirm button and bottom line are shown on this screen.
        SpanUtils.show(confirmButton);
        SpanUtils.show(bottomLine);

        View departmentView = view.findViewById(R.id.tv_search_department);
        View deviceView = view.findViewById(R.id.tv_search_device);
        View channelView = view.findViewById(R.id.tv_search_channel);
        departmentView.setOnClickListener(this);
        deviceView.setOnClickListener(this);
        channelView.setOnClickListener(this);

        // Each type button is shown only when its flag is set; the same flags decide which
        // searches onSearchStarted runs.
        SpanUtils.setVisible(departmentView, searchConfig.hasThirdFlag());
        SpanUtils.setVisible(deviceView, searchConfig.hasSecondFlag());
        SpanUtils.setVisible(channelView, searchConfig.hasFirstFlag());
    }

    protected void openTypeSearch(int type) {
        Bundle bundle = getArguments();
        // With existing arguments the same Bundle is passed on, so writing the keyword also
        // changes this fragment's own arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }

        TypeSearchFragment fragment = createTypeFragment(type, bundle);
        bundle.putString("key_search_text", keyword);
        startFragment(fragment);
    }

    /**
     * 到组织下的子组织/设备/通道
     */
    protected SingleNodeFragment createNodeFragment(DataInfo data) {
        // Passing this fragment's arguments carries the tree key, so the node screen works on the
        // same tree state.
        return SingleNodeFragment.newInstance(data, getArguments());
    }

    protected TypeSearchFragment createTypeFragment(int type, Bundle args) {
        return TypeSearchFragment.newInstance(type, args);
    }

    /**
     * 统计各类型搜索的完成情况
     */
    static class SearchCounter {
        /**
         * Number of searches launched for this request; successes and empties both count toward
         * it.
         */
        final int total;
        /**
         * The searchCount value this counter was created for; both callbacks compare against it.
         */
        final int requestId;
        int successCount;
        int emptyCount;

        SearchCounter(int total, int requestId) {
            this.total = total;
            this.requestId = requestId;
        }

        boolean isAllFinished() {
            return emptyCount + successCount == total;
        }

        boolean isAllEmpty() {
            return emptyCount == total;
        }

        void markSuccess() {
            ++successCount;
        }

        void markEmpty() {
            ++emptyCount;
        }
    }
}

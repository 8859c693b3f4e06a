/*
 * Searches a tree of organisations, devices and channels by keyword and lists the matches,
 * switching between a search-history view and a result list. A keyword from the search view or the
 * history view goes through runSearch and doSearch, which clear the adapter, show a progress
 * dialog and call onSearchStarted, where subclasses start the actual searches. Results come back
 * through three LiveData streams of a fragment-scoped view model and are appended by
 * showSearchResult. A second view model, scoped to the activity, holds a selection map that other
 * fragments of the same activity can read. Both view models are obtained in onCreate before the
 * base class's onCreate runs.
 */
package com.dalvotra.organiztreecomponent.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.SearchResult;
import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.DataInfo;
import com.android.business.entity.LoginInfo;
import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex;
import com.dalvotra.organiztreecomponent.fragment.base.BaseTreeListFragment;
import com.dalvotra.padgrouptreecomponent.R;
import com.dalvotra.ui.search.HistorySearchView;
import com.dalvotra.ui.widget.CommonSearchView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.grouptree.BaseSearchAdapter;

import app.orgtree.DataInfoHelper;
import app.orgtree.FragmentNavigator;

import app.tree.factory.TreeComponentFactory;

import app.treeview.BaseTreeAdapter;

import callback.DataListener;

import util.VisibilityUtils;
import util.SoftInputUtils;

import search.SearchViewModel;
import search.SearchViewModelFactory;

public class TreeSearchCoreFragment extends BaseTreeListFragment implements HistorySearchView.OnHistorySearchListener,
        BaseRecyclerAdapter.OnRecyclerItemClickListener, View.OnClickListener, DataListener {


    /**
     * Fragment-scoped model that runs the searches; initListener observes its channel, device,
     * group and error streams.
     */
    private SearchViewModel searchViewModel;
    /**
     * Last submitted keyword; set to empty when the search view is cleared.
     */
    protected String keyword;
    protected Button confirmButton;
    private TextView nothingText;
    protected CommonSearchView searchView;
    protected View bottomLine;
    protected RecyclerView resultList;
    private TextView cancelText;
    protected BaseSearchAdapter searchAdapter;
    private LinearLayout treeContainer;
    protected HistorySearchView historyView;
    /**
     * Activity-scoped model, so its selectedMap and stored results are the same object for every
     * fragment of the activity.
     */
    protected SearchViewModel sharedViewModel;
    /**
     * Read from the "key_search_from_activity" argument in initData; when true, going back
     * finishes the whole activity instead of popping the fragment.
     */
    private boolean fromActivity;
    /**
     * Incremented in onSearchStarted, so each search request carries the number of the search it
     * belongs to.
     */
    protected int searchCount = 0;

    /**
     * Tree adapter built by TreeComponentFactory with adapter mode 1; it supplies the view types
     * used in onItemClicked and is passed to searchAdapter.
     */
    protected BaseTreeAdapter<DataInfo> selectionHelper;

    // 适配器处于搜索模式时，完成选择并返回
    @Override
    public void onTreeSelectionChanged() {
        // Only a header count of exactly one finishes the selection and goes back; any other count
        // leaves the screen as it is.
        if (1 == selectionHelper.getHeaderCount()) {
            finishSelection();
            onBackPressed();
        }
    }

    @Override
    public void onSelectionLimitReached() {

    }

    /**
     * Unchecks every listed result in nodeManager under treeKey and then empties the adapter's
     * list in place, without notifying the adapter; an empty list just skips the loop.
     */
    private void releaseSelectedItems() {
        List<DataInfo> dataInfoList = searchAdapter.getDataList();
        if (dataInfoList.size() > 0) {
            for (DataInfo dataInfo : dataInfoList) {
                nodeManager.setChecked(treeKey, dataInfo, false);
            }
        }
        dataInfoList.clear();
    }

    /**
     * Prefixes the login IP and user name, so base "K" with IP "h1" and user "u1" gives "h1u1K";
     * with no login info, or if the lookup throws, base is returned unchanged.
     */
    private String buildHistoryKey(String base) {
        try {
            LoginInfo loginInfo = OrganizeTreeComponentAbilityIndex.getUserLoginInfo();
            if (loginInfo != null) {
                return loginInfo.getIp() + loginInfo.getUserName() + base;
            } else {
                return base;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return base;
        }

    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            // Hides the keyboard through the window token of the focused view; nothing happens
            // when the fragment is detached or no view has focus.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus != null && imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void refreshAdapter() {
        searchAdapter.notifyDataSetChanged();
    }

    protected void onItemOpened(DataInfo data) {

    }

    private void showChannelResult(SearchResult searchResult) {
        // The numbers 1, 2 and 4 tag channel, device and organisation results, the same codes
        // TypeSearchFragment uses for its search type.
        showSearchResult(1, searchResult);
    }

    private void showDeviceResult(SearchResult searchResult) {
        showSearchResult(2, searchResult);
    }

    private void showOrgResult(SearchResult searchResult) {
        showSearchResult(4, searchResult);
    }

    protected void updateEmptyState(SearchResult data) {
        // With results, the confirm button and divider follow the config's bottom-panel flag; with
        // none, both are hidden whatever the flag says.
        if (!data.isEmpty()) {
            VisibilityUtils.setVisible(confirmButton, searchConfig.isShowBottomPanel());
            VisibilityUtils.setVisible(bottomLine, searchConfig.isShowBottomPanel());
        } else {
            VisibilityUtils.setVisible(confirmButton, false);
            VisibilityUtils.setVisible(bottomLine, false);
        }
    }


    /**
     * 当点击有多个扩展布局的条目时（如：设备列表条目，会有2个不同的item extra layout）
     */
    protected void onItemClicked(DataInfo data) {
        // An organisation is opened only when its extra view type is 2. For a device, type 1
        // finishes selection, type 2 opens it, and -1 is ignored.
        if (DataInfoHelper.isOrg(data)) {
            int type = selectionHelper.getExtraViewType(data);
            if (type == 2) {
                onItemOpened(data);
            }
        } else if (DataInfoHelper.isDevice(data)) {
            int type = selectionHelper.getViewTypeForItem(data);
            if (type != -1) {
                if (type == 1) {
                    finishSelection();
                } else if (type == 2) {
                    onItemOpened(data);
                }
            }
        } else if (DataInfoHelper.isChannel(data)) {
            selectionHelper.isItemMovable(data);
        }
    }

    /**
     * popback stack 或finish.处理完成后，会清除掉要回传的数据（DataInfo）
     */
    protected void finishSelection() {
        // Here only the adapter's selection map is emptied; subclasses add navigation after
        // calling this.
        clearSelection();
    }

    protected boolean shouldSearchChildren() {
        return false;
    }

    protected void clearSelection() {
        searchAdapter.getSelectionMap().clear();
    }

    protected Map<DataInfo, Object> getSelectedMap() {
        return searchAdapter.getSelectionMap();
    }

    protected void saveSelection() {
        // Merges this screen's selection into the shared model: an empty current map changes
        // nothing, a null or empty shared map is replaced by the current map object itself, and
        // otherwise the entries are copied in, overwriting equal keys. In the replace case the
        // shared value is the adapter's own map, so a later clearSelection also empties it.
        Map<DataInfo, Object> map = sharedViewModel.selectedMap.getValue();
        Map<DataInfo, Object> currentMap = getSelectedMap();
        if (!currentMap.isEmpty()) {
            if ((map == null) || map.isEmpty()) {
                sharedViewModel.selectedMap.setValue(currentMap);
            } else {
                map.putAll(currentMap);
            }
        }

    }

    protected boolean dispatchBackPressed() {
        return super.onBackPressed();
    }

    public boolean handleBackPressed() {
        // Text is cleared and the keyboard hidden first in every case; a search opened from an
        // activity, or tree type "ALARMDOOR", finishes the activity and returns false, and
        // otherwise the pop is left to dispatchBackPressed.
        searchView.setText("");
        SoftInputUtils.hideSoftInput(requireActivity());
        if (fromActivity) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return false;
        }
        if (TextUtils.equals(treeType, "ALARMDOOR")) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return false;
        } else {

            searchView.getInnerEditText().setText("");
            return dispatchBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grouptree_search;
    }

    @Override
    protected void initData() {
        // The tag becomes environment host plus user id plus "KEY_SEARCHHISTORY", and
        // buildHistoryKey then adds IP and user name in front, so history is kept apart per server
        // and user; if the host lookup throws, the plain tag is used.
        String historyTag = "KEY_SEARCHHISTORY";
        searchView.getInnerEditText().setTextColor(getResources().getColor(R.color.C_T1));
        searchView.getInnerEditText().setHintTextColor(getResources().getColor(R.color.C_T2));
        confirmButton.setBackgroundColor(getResources().getColor(R.color.C_B0));
        confirmButton.setTextColor(getResources().getColor(R.color.C_T1));
        searchView.setMaxLength(32);
        // Focusing and showing the keyboard are posted to the edit text's message queue, so they
        // run after the current setup has finished.
        searchView.getInnerEditText().post(new Runnable() {
            @Override
            public void run() {
                searchView.getInnerEditText().requestFocus();
                InputMethodManager imm = (InputMethodManager) searchView.getInnerEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchView.getInnerEditText(), InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        treeContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.C0));
        // The arguments are cloned so that putting the adapter mode below does not change the
        // fragment's own argument bundle.
        Bundle bundle = (Bundle) requireArguments().clone();
        fromActivity = bundle.getBoolean("key_search_from_activity", false);
        try {
            historyTag = CommonModuleProxy.getInstance().getEnvironmentInfo().getHost() +
                    (OrganizeTreeComponentAbilityIndex.getUserInfo() != null ? OrganizeTreeComponentAbilityIndex.getUserInfo().getUserId() : "") + historyTag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        historyView.bind(this, searchView.getInnerEditText(), buildHistoryKey(historyTag));
        bundle.putInt("key_tree_adapter_mode", 1);
        // The factory gets the cloned bundle with "key_tree_adapter_mode" set to 1.
        selectionHelper = TreeComponentFactory.createAdapter(requireContext(), nodeManager, treeKey, getTreeType(), bundle);

        searchAdapter = new BaseSearchAdapter(getActivity(), treeKey, treeType, selectionHelper, treeViewModel);
        // Stable ids let the list keep item views when data is appended or refreshed.
        searchAdapter.setHasStableIds(true);
        searchAdapter.setCallback(this);
        searchAdapter.setOnRecyclerItemClickListener(resultList.getId(), this);
        resultList.setAdapter(searchAdapter);
        // The screen starts with the history view showing and every result view hidden.
        resetSearchView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchView.setSearchListener(new CommonSearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Empty text shows a toast and starts no search.
                if (!TextUtils.isEmpty(text)) {
                    searchKeyword(text);
                } else {
                    baseUiProxy.toast(R.string.data_is_empty);
                }
            }

            @Override
            public void onClear() {
                // Clearing the field drops the keyword and returns to the history view.
                keyword = "";
                resetSearchView();
            }
        });
        cancelText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Each stream passes its result to showSearchResult with its own type code; an error code
        // shows the empty message and closes the progress dialog.
        searchViewModel.channelResults.observe(this, this::showChannelResult);
        searchViewModel.deviceResults.observe(this, this::showDeviceResult);
        searchViewModel.groupResults.observe(this, this::showOrgResult);
        searchViewModel.errorCodes.observe(this, this::onSearchError);

    }

    /**
     * 反选掉该条目并通知刷新
     */
    private void unselectInfo(final DataInfo channelInfo) {
        // Marks the item unselected in the tree view model and then signals that the update is
        // complete.
        treeViewModel.postSelect(channelInfo, false);
        treeViewModel.notifyComplete();
    }

    private void confirmSelection() {
        commitSelection(getSelectedMap());
    }

    protected void commitSelection(Map<DataInfo, Object> selectedDatas) {
        // shouldSkipCommit returns true in this class, so a commit does nothing unless a subclass
        // overrides it.
        if (shouldSkipCommit()) {
            return;
        }
        if ((selectedDatas != null) && !selectedDatas.isEmpty()) {
            Iterator<DataInfo> it = selectedDatas.keySet().iterator();
            while (it.hasNext()) {
                DataInfo channelInfo = it.next();
                Object value = selectedDatas.get(channelInfo);
                // A null or false value counts as unchecked, so that item is set checked; a TRUE
                // value sets it unchecked. A value that is not a Boolean throws a
                // ClassCastException.
                boolean isChecked = (value != null) && ((Boolean) value);
                treeViewModel.selectRepository.setChecked(treeKey, channelInfo, !isChecked);
                // Removing through the iterator empties the map while it is being walked, without
                // a ConcurrentModificationException.
                it.remove();
                unselectInfo(channelInfo);
            }
        }
    }

    protected boolean shouldSkipCommit() {
        return true;
    }

    @Override
    public void onKeywordSubmitted(String keyword, String[] keywords) {
        // Called by the history view; the keyword is saved to history before the search runs.
        this.keyword = keyword;
        historyView.save(keyword);
        runSearch();
    }

    private void runSearch() {
        hideKeyboard();
        showResultList();
        doSearch(keyword);
    }

    private void doSearch(String text) {
        // The dialog stays up until showSearchResult or onSearchError dismisses it.
        showWaitingDialog();
        if (searchAdapter != null) {
            // The list is cleared once per search, because each result stream only appends to it.
            searchAdapter.clearData();
        }
        // Subclasses start the actual search here, after the count has been increased.
        onSearchStarted(text);
    }

    protected void addHistory(String keyword) {
        historyView.save(keyword);
    }

    @Override
    public void onItemChanged(DataInfo data, int position) {
        setCurrentNode(getCurrentNode());
    }

    protected void searchChannels(String keyword, String orgCode, boolean searchSubGroup) {
        // searchCount is passed to each request so it can be matched to the search that issued it.
        searchViewModel.searchChannelsAsync(keyword, orgCode, searchSubGroup, searchCount);
    }

    protected void searchDevices(String keyword, String orgCode) {
        searchViewModel.searchDevicesAsync(keyword, orgCode, treeType, searchCount);
    }

    protected void searchOrganizations(String keyword, String orgCode) {
        searchViewModel.searchGroupsAsync(keyword, orgCode, searchCount);
    }

    protected void onSearchError(int errorCode) {
        showEmptyMessage();
        baseUiProxy.dismissProgressDialog();
    }

    protected void showResultList() {
        VisibilityUtils.hide(historyView);
        VisibilityUtils.show(resultList);
    }

    /**
     * Results are appended rather than set, and the adapter is cleared only in doSearch. A null or
     * empty result shows the empty message only when no results are listed yet.
     */
    protected void showSearchResult(int treeType, SearchResult searchResult) {
        baseUiProxy.dismissProgressDialog();
        // A null or empty result shows the empty message only if no earlier stream of the same
        // search has listed anything.
        if ((searchResult == null) || searchResult.isEmpty()) {
            if (searchAdapter.getDataList().isEmpty()) {
                showEmptyMessage();
                searchAdapter.clearData();
            }
        } else {
            showResults();
            searchAdapter.setMatchIndexList(searchResult.getMatchIndexList());
            List<DataInfo> list = searchResult.getDataList();
            // Data is appended, so channel, device and organisation results of one search can
            // share the list.
            searchAdapter.appendData(list);
            updateEmptyState(searchResult);
        }

    }

    protected void showResults() {
        VisibilityUtils.hide(historyView);
        VisibilityUtils.hide(nothingText);
        VisibilityUtils.show(resultList);
        VisibilityUtils.show(confirmButton);
        VisibilityUtils.show(bottomLine);
    }

    protected void showEmptyMessage() {
        nothingText.setVisibility(View.VISIBLE);
        nothingText.setText(getString(R.string.common_search_nothing_message));
        confirmButton.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    protected void showWaitingDialog() {
        baseUiProxy.showProgressDialog(R.string.common_search_waiting);
    }

    protected void resetSearchView() {
        // Returns to the history view and hides the result list, confirm button, divider and empty
        // message.
        historyView.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        nothingText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The back icon is registered by TypeSearchFragment; the confirm button clears the text
        // and finishes the selection; the cancel text commits the selection and then navigates
        // back.
        if (v.getId() == R.id.iv_back) {
            handleBackPressed();
        } else if (v == confirmButton) {//清空搜索栏的内容
            searchView.getInnerEditText().setText("");
            finishSelection();
        } else if (v == cancelText) {
            confirmSelection();
            FragmentNavigator.navigateBack(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The activity-scoped model is shared with other fragments, while the fragment-scoped one
        // only serves this screen's searches.
        sharedViewModel = (new ViewModelProvider(requireActivity(), new SearchViewModelFactory())).get(SearchViewModel.class);
        searchViewModel = (new ViewModelProvider(this, new SearchViewModelFactory())).get(SearchViewModel.class);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Subclasses can return false to keep the listed items checked when the fragment is
        // destroyed.
        if (shouldReleaseOnDestroy()) {
            releaseSelectedItems();
        }
        super.onDestroy();
    }

    protected boolean shouldReleaseOnDestroy() {
        return true;
    }

    @Override
    protected IntentFilter createBroadCast() {
        IntentFilter filter = null;
        // Without the draggable config no filter is built and null is returned.
        if (searchConfig.isDraggable()) {
            filter = new IntentFilter();
            filter.addAction("CHANNEL_ACTION_PUSH_OPRATE_DOOR");
        }
        return filter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // A door-operation push refreshes the list and shows the channel status carried in the
        // extras.
        if ("CHANNEL_ACTION_PUSH_OPRATE_DOOR".equals(intent.getAction())) {
            refreshAdapter();
            showChannelStatus(intent.getExtras());
        }
    }

    @Override
    public void onRecyclerItemClick(int position, int id) {
        // The position indexes the adapter's current data list, so it must be within that list.
        DataInfo data = searchAdapter.getDataList().get(position);
        onItemClicked(data);
    }


    /**
     * search callback
     */
    @CallSuper
    protected void onSearchStarted(String keyword) {
        // Marked @CallSuper so that every override still advances the search counter.
        searchCount++;
    }

    @Override
    public void onDataLoaded(List<? extends DataInfo> list) {
        // Passes the loaded items on as the selection, pops this fragment, then asks for a
        // deferred tree refresh.
        dispatchSelectedData(list, false);
        FragmentNavigator.navigateBack(this);
        refreshTreeDeferred();
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        nothingText = v.findViewById(R.id.txt_search_nothing);
        treeContainer = v.findViewById(R.id.lly_grouptree);
        cancelText = v.findViewById(R.id.txt_search_cancel);
        confirmButton = v.findViewById(R.id.btn_search_confirm);
        bottomLine = v.findViewById(R.id.bottom_line);
        resultList = v.findViewById(R.id.recycler_search);
        searchView = v.findViewById(R.id.edit_search_input);
        historyView = v.findViewById(R.id.history_search_view);
        // Results are shown in a single vertical, non-reversed list.
        resultList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    public void searchKeyword(String text) {
        search(text, true);
    }

    public void search(String text, boolean saveHistory) {
        // The keyword is stored before runSearch reads it; history is saved after the search
        // starts, and focus leaves the search view afterwards.
        this.keyword = text;
        runSearch();
        if (saveHistory) {
            addHistory(keyword);
        }
        searchView.clearFocus();
    }
}

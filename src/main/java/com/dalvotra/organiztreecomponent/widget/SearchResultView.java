/*
 * Shows keyword search results in three RecyclerViews, one for each type code: 4 for
 * organizations, 2 for devices and 1 for channels. Each list gets its own SearchResultAdapter,
 * created the first time that type has a non-empty result. All three adapters share the
 * SelectionViewModel of the hosting context. The keyword, tree key, filter and data listener are
 * copied into an adapter when it is created, so they should be set before the first showResult.
 * Selection changes collect in each adapter's selection map; getChangedDataMap drains them, and
 * resetAdapters discards them.
 */
package com.dalvotra.organiztreecomponent.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.SearchResult;
import com.android.business.entity.DataInfo;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.HashMap;
import java.util.Map;

import app.orgtree.OrgTreeUtils;

import app.grouptree.SearchResultAdapter;

import app.treeview.BaseTreeAdapter;

import callback.DataListener;

import util.SpanUtils;

import search.SelectionViewModel;
import search.SelectionViewModelFactory;

public class SearchResultView extends LinearLayout {

    private final SelectionViewModel viewModel;
    private final RecyclerView departmentList, deviceList, channelList;

    /**
     * Stay null until showResult first sees a non-empty result for their type, so every caller
     * checks them for null.
     */
    private SearchResultAdapter orgAdapter;
    private SearchResultAdapter deviceAdapter;
    private SearchResultAdapter channelAdapter;

    /**
     * These fields are read only in createAdapter, so a later change does not reach an adapter
     * that already exists; only actionListener is pushed to existing adapters.
     */
    private BaseTreeAdapter<DataInfo> dataFilter;
    private String keyword;
    private String treeKey;
    private SearchResultAdapter.OnSearchActionListener actionListener;
    private DataListener dataListener;

    public SearchResultView(Context context) {
        this(context, null);
    }

    /**
     * Clears only the pending selection map; the shown rows stay, unlike releaseAdapters, which
     * calls clearData.
     */
    private void clearAdapterData(SearchResultAdapter adapter) {
        if (adapter != null) {
            adapter.getSelectionMap().clear();
        }
    }

    private SearchResultAdapter createAdapter(int type) {
        SearchResultAdapter mAdapter = new SearchResultAdapter(getContext(), keyword, treeKey, dataFilter, viewModel, type);
        mAdapter.setSearchActionListener(actionListener);
        mAdapter.setCallback(dataListener);
        return mAdapter;
    }

    /**
     * Moves rather than copies: the adapter's map is left empty. If the same DataInfo key is in
     * more than one adapter, the adapter moved last overwrites the earlier value.
     */
    private void moveChangedData(Map<DataInfo, Object> dst, SearchResultAdapter adapter) {
        if (adapter != null) {
            Map<DataInfo, Object> deviceContainer = adapter.getSelectionMap();
            dst.putAll(deviceContainer);
            deviceContainer.clear();
        }
    }

    // type: 4 = organization, 2 = device, 1 = channel
    private SearchResultAdapter getOrCreateAdapter(int type) {
        // Any type code other than 4, 2 or 1 throws IllegalArgumentException, as in getTypeTitle
        // and getListForType.
        switch (type) {
            case 4:
                if (orgAdapter == null) {
                    orgAdapter = createAdapter(type);
                }
                return orgAdapter;
            case 2:
                if (deviceAdapter == null) {
                    deviceAdapter = createAdapter(type);
                }
                return deviceAdapter;
            case 1:
                if (channelAdapter == null) {
                    channelAdapter = createAdapter(type);
                }
                return channelAdapter;
            default:
                throw new IllegalArgumentException("type: " + type + " not support!");
        }
    }

    private String getTypeTitle(int type) {
        switch (type) {
            case 4:
                return getContext().getString(R.string.common_org);
            case 2:
                return getContext().getString(R.string.common_device);
            case 1:
                return getContext().getString(R.string.common_channel);
            default:
                throw new IllegalArgumentException("type: " + type + " not support!");
        }
    }

    private RecyclerView getListForType(int type) {
        switch (type) {
            case 4:
                return departmentList;
            case 2:
                return deviceList;
            case 1:
                return channelList;
            default:
                throw new IllegalArgumentException("type: " + type + " not support!");
        }
    }

    /**
     * For example, type 2 with a non-empty result creates deviceAdapter if needed, attaches it to
     * deviceList once, fills it under the device title and then shows the list. A null or empty
     * result only hides the list; a previously created adapter keeps its old rows.
     */
    public void showResult(int type, SearchResult searchResult) {
        RecyclerView recList = getListForType(type);

        if (searchResult != null && !searchResult.isEmpty()) {
            SearchResultAdapter adapter = getOrCreateAdapter(type);
            if (recList.getAdapter() == null) {
                recList.setAdapter(adapter);
            }
            adapter.showSearchResult(getTypeTitle(type), searchResult);
            // Showing is posted, so it runs on the UI thread after this call returns, once the
            // adapter already holds the new result.
            post(new Runnable() {
                @Override
                public void run() {
                    SpanUtils.show(recList);
                }
            });

        } else {
            SpanUtils.hide(recList);
        }
    }

    /**
     * Use between searches to drop pending selections while keeping the adapters and their rows.
     */
    public void resetAdapters() {
        clearAdapterData(orgAdapter);
        clearAdapterData(deviceAdapter);
        clearAdapterData(channelAdapter);
    }

    /**
     * Empties all existing adapters and hides all three lists, even lists whose adapter was never
     * created.
     */
    public void releaseAdapters() {
        if (orgAdapter != null) {
            orgAdapter.clearData();
        }
        if (deviceAdapter != null) {
            deviceAdapter.clearData();
        }
        if (channelAdapter != null) {
            channelAdapter.clearData();
        }
        SpanUtils.hide(departmentList);
        SpanUtils.hide(deviceList);
        SpanUtils.hide(channelList);
    }

    @NonNull
    public Map<DataInfo, Object> getChangedDataMap() {
        Map<DataInfo, Object> ret = new HashMap<>();

        moveChangedData(ret, orgAdapter);
        moveChangedData(ret, deviceAdapter);
        moveChangedData(ret, channelAdapter);

        return ret;
    }

    /**
     * The type value is tested with three OrgTreeUtils right checks, each guarding one adapter:
     * door for organizations, playback for devices and preview for channels. More than one adapter
     * can refresh on a single call.
     */
    public void notifyChanged(int type) {
        if (OrgTreeUtils.hasDoorRight(type) && orgAdapter != null) {
            orgAdapter.notifyDataSetChanged();
        }
        if (OrgTreeUtils.hasPlaybackRight(type) && deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        if (OrgTreeUtils.hasPreviewRight(type) && channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }

    }

    public SearchResultView setDataFilter(BaseTreeAdapter<DataInfo> dataFilter) {
        this.dataFilter = dataFilter;
        return this;
    }


    public SearchResultView setActionListener(DataListener dataListener) {
        this.dataListener = dataListener;
        return this;
    }

    public SearchResultView setKeyword(String keyword) {
        this.keyword = keyword;
        // Besides storing the keyword for adapters created later, this resets the view model's
        // selection data for the keyword right away.
        viewModel.initSelectData(keyword);
        return this;
    }

    private void bindListener(SearchResultAdapter.OnSearchActionListener actionListener, SearchResultAdapter adapter) {
        if (adapter != null) {
            adapter.setSearchActionListener(actionListener);
        }
    }

    /**
     * Unlike the other setters, this also rebinds adapters that already exist, so the listener can
     * change after results are shown.
     */
    public SearchResultView setAdapterListener(SearchResultAdapter.OnSearchActionListener actionListener) {
        this.actionListener = actionListener;

        bindListener(actionListener, orgAdapter);
        bindListener(actionListener, deviceAdapter);
        bindListener(actionListener, channelAdapter);
        return this;
    }


    public SearchResultView setTreeKey(String treeKey) {
        this.treeKey = treeKey;
        return this;
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context is cast to ViewModelStoreOwner, so this view must be inflated with such a
        // context or construction throws ClassCastException. The model is scoped to that owner and
        // is shared with anything else that asks it for SelectionViewModel.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context,
                new SelectionViewModelFactory()).get(SelectionViewModel.class);

        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater.inflate(R.layout.layout_search_result, this, true);

        departmentList = rootView.findViewById(R.id.rv_department);
        deviceList = rootView.findViewById(R.id.rv_device);
        channelList = rootView.findViewById(R.id.rv_channel);

        // Tells each list that adapter changes do not alter its own size, so content updates skip
        // a relayout of the RecyclerView.
        departmentList.setHasFixedSize(true);
        deviceList.setHasFixedSize(true);
        channelList.setHasFixedSize(true);

        LayoutTransition mLayoutTransition = new LayoutTransition();
        // Children that appear in this layout fade from alpha 0 to 1; this is the transition the
        // show and hide calls on the lists trigger.
        mLayoutTransition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "alpha", new float[]{0f, 1f}));
        setLayoutTransition(mLayoutTransition);


        setBackgroundResource(R.color.C0);
        setOrientation(VERTICAL);
    }
}

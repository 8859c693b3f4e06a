/*
 * Limits the core search to one kind of item given by the "key_search_type" argument, with 1 for
 * channel, 2 for device and 4 for organisation. On start it shows the result of that kind already
 * held by the activity-scoped view model, puts any "key_search_text" argument into the search
 * view, and searches it unless the fragment is being recreated from saved state. Opening an item
 * pushes a SingleNodeFragment for it. Finishing a selection pops the fragment and posts a confirm
 * event, while going back first merges the selection into the shared model.
 */
package com.dalvotra.organiztreecomponent.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.android.business.SearchResult;
import com.android.business.entity.DataInfo;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.Locale;
import java.util.Objects;

import app.orgtree.OrgTreeUtils;

import util.VisibilityUtils;
import util.SoftInputUtils;

public class TypeSearchFragment extends TreeSearchCoreFragment {

    private int searchType;
    private boolean restarted;
    private View titleLayout;
    private TextView titleText;

    public static TypeSearchFragment newInstance(int searchType, Bundle bundle) {
        // A null bundle is replaced by a new one; a bundle passed in is changed in place and
        // becomes the fragment's arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("key_search_type", searchType);
        TypeSearchFragment fragment = new TypeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed();
    }

    private String getTypeName(int token) {
        String str;
        // Code 4 gives the organisation label, code 2 the device label, and every other code the
        // channel label.
        if (token == 4) {
            str = getString(R.string.common_org);
        } else if (token == 2) {
            str = getString(R.string.common_device);
        } else {
            str = getString(R.string.common_channel);
        }
        return str;
    }

    private void notifySearchConfirmed() {
        MessageEvent event = new MessageEvent();
        // Posts a message event keyed "event_type_search_confirm" so other listeners learn that
        // the search selection was confirmed.
        event.putInt("event_type_search_confirm", 0);
        sendMessage(event);
    }

    protected SingleNodeFragment createNodeFragment(DataInfo data) {
        return SingleNodeFragment.newInstance(data, getArguments());
    }

    private void showInitialResult(SearchResult searchResult) {
        // Unlike showSearchResult, this replaces the list with setData; a null or empty result
        // leaves the history view showing.
        if ((searchResult != null) && !searchResult.isEmpty()) {
            showResultList();
            updateEmptyState(searchResult);
            searchAdapter.setMatchIndexList(searchResult.getMatchIndexList());
            searchAdapter.setData(searchResult.getDataList());
        }
    }

    @Override
    protected void updateEmptyState(SearchResult data) {
        super.updateEmptyState(data);
        // The title bar is shown only when there are results; resetSearchView and onSearchStarted
        // hide it again.
        if (!data.isEmpty()) {
            VisibilityUtils.show(titleLayout);
        }
    }

    @Override
    protected void onItemOpened(DataInfo data) {
        startFragment(createNodeFragment(data));
    }

    @Override
    protected boolean dispatchBackPressed() {
        // The selection is saved into the activity-scoped model before popping, so it is still
        // there after this fragment is gone.
        saveSelection();
        return super.dispatchBackPressed();
    }

    @Override
    protected void finishSelection() {
        super.finishSelection();
        // Calls the base class's back handling directly, skipping this class's onBackPressed,
        // which would run handleBackPressed and clear the text.
        super.onBackPressed();
        notifySearchConfirmed();
    }

    @Override
    protected void initData() {
        super.initData();
        if (1 == searchType) {
            showInitialResult(sharedViewModel.channelResults.getValue());
        } else if (2 == searchType) {
            showInitialResult(sharedViewModel.deviceResults.getValue());
        } else {
            showInitialResult(sharedViewModel.groupResults.getValue());
        }
        String defaultText = requireArguments().getString("key_search_text");
        searchView.setText(defaultText);
        String hint = getTypeName(searchType);
        searchView.setHintText(String.format(Locale.getDefault(),getString(R.string.please_input), hint));
        titleText.setText(hint);
        // After recreation from saved state the text is restored without being searched again.
        if (!TextUtils.isEmpty(defaultText) && !restarted) {
            searchKeyword(defaultText);
        }
        searchView.post(new Runnable() {

            @Override
            public void run() {
                SoftInputUtils.showSoftInput(searchView);
            }
        });
    }

    @Override
    protected boolean shouldReleaseOnDestroy() {
        // Returns false so the listed items stay checked when this fragment is destroyed.
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Any tree refresh event redraws the whole result list.
        treeHelper.refreshEvent.observe(this, new Observer<Void>() {

            @Override
            public void onChanged(Void channelInfo) {
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void resetSearchView() {
        super.resetSearchView();
        VisibilityUtils.hide(titleLayout);
    }

    @Override
    protected void onSearchStarted(String keyword) {
        super.onSearchStarted(keyword);
        VisibilityUtils.hide(titleLayout);
        // The org code comes from the tree type and message type and is passed to whichever search
        // runs.
        String resolvedOrgCode = OrgTreeUtils.resolveTreeType(treeType, messageType);
        MessageEvent event = new MessageEvent();
        // Posts the keyword so that history views elsewhere can refresh.
        event.putString("event_refresh_search_history", keyword);
        sendMessage(event);
        if (2 == this.searchType) {
            searchDevices(keyword, resolvedOrgCode);
        } else if (4 == searchType) {
            searchOrganizations(keyword, resolvedOrgCode);
        } else {
            searchChannels(keyword, resolvedOrgCode, shouldSearchChildren());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if there are no arguments; newInstance always sets them.
        Bundle bundle = Objects.requireNonNull(getArguments());
        searchType = bundle.getInt("key_search_type");
        if (savedInstanceState != null) {
            restarted = savedInstanceState.getBoolean("restart", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks saved state so that onCreate can tell the next instance it is being restored.
        outState.putBoolean("restart", true);
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        // The back icon is shown and sends clicks to onClick, which calls handleBackPressed.
        ImageView leftImg = v.findViewById(R.id.iv_back);
        leftImg.setOnClickListener(this);
        VisibilityUtils.show(leftImg);
        titleLayout = v.findViewById(R.id.layout_search_title);
        titleText = v.findViewById(R.id.tv_title);
    }
}

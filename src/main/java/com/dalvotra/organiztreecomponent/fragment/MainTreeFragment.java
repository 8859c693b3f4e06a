/*
 * Host screen for a selection tree, built around a ViewPager holding a single tree page that
 * FragmentNavigator creates from the arguments and searchConfig. onCreate restores or generates
 * treeKey and writes it into the arguments before super.onCreate. The child page gets those same
 * arguments, so both work under one key. bindViews builds the page through resetFragments and sets
 * up the title bar, search icon, count text and confirm button from searchConfig. The selection
 * observer keeps the count and the confirm state current and posts the selected list through
 * treeHelper. A broadcast can rebuild the page when the required tree kind no longer matches the
 * current one. onResume pushes searchConfig's maximum count into the pages as pageMode.
 */
package com.dalvotra.organiztreecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.FragmentAdapter;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.huadesign.button.HDButton;
import com.dalvotra.huadesign.tab.HDSlidingTabLayout;
import com.dalvotra.organiztreecomponent.fragment.base.BaseTreeListFragment;
import com.dalvotra.padgrouptreecomponent.R;
import com.dalvotra.ui.tree.nav.FragmentNavFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.orgtree.FragmentNavigator;
import app.orgtree.OrgTreeUtils;

import selection.SelectState;

import util.SpanUtils;

public class MainTreeFragment extends BaseTreeListFragment implements View.OnClickListener {
    private ViewPager viewPager;
    private HDSlidingTabLayout tabLayout;
    private View titleLayout;
    private TextView countText;
    private View bottomPanel;
    private HDButton confirmButton;
    private View maskView;

    /**
     * The one page in the pager. It is replaced each time resetFragments runs.
     */
    private TreeCoreFragment treeCoreFragment;
    private FavoriteTreeFragment favoriteFragment;

    /**
     * The title bar follows isTreeEnabled and the bottom panel follows isShowBottomPanel. Exactly
     * one fragment is added, so the tab indicator is turned off and page 0 is selected.
     */
    private void setupFragments() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Title bar follows isTreeEnabled and the bottom panel follows isShowBottomPanel.
        SpanUtils.setVisible(titleLayout, searchConfig.isTreeEnabled());
        SpanUtils.setVisible(bottomPanel, searchConfig.isShowBottomPanel());
        if (searchConfig.isTreeEnabled()) {
            titles.add(searchConfig.getTreeTitle());
        } else {
            // The empty title keeps one title per fragment when the tree is disabled.
            titles.add("");
        }
        if (searchConfig.isShowBottomPanel()) {
            // The confirm text comes from getTreeId, falling back to common_sure when that is
            // empty or null. It is set only when the bottom panel is shown.
            if (!TextUtils.isEmpty(searchConfig.getTreeId())) {
                confirmButton.setTextStr(searchConfig.getTreeId());
            } else {
                confirmButton.setTextStr(getString(R.string.common_sure));
            }
        }
        fragments.add(treeCoreFragment = FragmentNavigator.create(getArguments(), searchConfig));
        if (fragments.size() <= 1) {
            tabLayout.setDrawIndicatorEnabled(false);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(0);
    }

    private void resetFragments() {
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (!list.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : list) {
                transaction.remove(fragment);
            }
            // Every existing child fragment is removed and the removal is committed immediately,
            // before setupFragments attaches a new adapter. Allowing state loss lets this run even
            // after the state has been saved.
            transaction.commitNowAllowingStateLoss();
        }
        setupFragments();
    }

    private void updateConfirmEnabled(boolean enabled) {
        // The button is touched only when its enabled state actually changes.
        if (confirmButton.isEnabled() != enabled) {
            confirmButton.setEnabled(enabled);
        }
    }

    private void updateSelectedCount(int count) {
        // SpanUtils renders the selected count against pageMode as the limit, and is also given
        // whether the bottom panel is visible.
        SpanUtils.setUnitTextWithSlash(countText, getString(R.string.common_has_selected), SpanUtils.isVisible(bottomPanel),
                count, pageMode, R.color.C_T1, R.color.C_T2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tree;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A null state and a null list both give a count of 0 with confirm disabled. An empty list
        // also disables confirm, so confirm is enabled only when at least one item is selected.
        getCurrentNodeData().observe(this, new Observer<SelectState>() {
            @Override
            public void onChanged(SelectState selectState) {
                List<DataInfo> data = null;
                if (selectState != null) {
                    data = selectState.getSelectedList();
                }
                if (data != null) {
                    updateSelectedCount(data.size());
                    updateConfirmEnabled(!data.isEmpty());
                } else {
                    updateSelectedCount(0);
                    updateConfirmEnabled(false);
                }
                // The list is posted even when it is null, so listeners also hear about a cleared
                // selection.
                treeHelper.postRootData(treeType, messageType, data);
            }
        });

        treeViewModel.maskVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // The mask follows treeViewModel.maskVisible, which DeviceTreeCoreFragment turns
                // on while its popup is open.
                SpanUtils.setVisible(maskView, visible);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller, when this screen is not visible or
        // when minDepth is 2.
        if (!isVisible()) {
            return false;
        }
        if (searchConfig.getMinDepth() == 2) {
            return false;
        }
        // Otherwise the tree page handles back first, then the navigator pops this screen, the
        // trees are told to refresh, and the event is consumed.
        treeCoreFragment.onBackPressed();
        FragmentNavigator.popBack(this, searchConfig);
        treeHelper.emitRefresh();
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back icon pops and refreshes just like onBackPressed, but it does not consult
            // the tree page or minDepth.
            FragmentNavigator.popBack(this, searchConfig);
            treeHelper.emitRefresh();
        } else if (id == R.id.iv_search) {
            FragmentNavFactory.ofShared(this, treeType)
                    .setArguments(getArguments())
                    .navigate();
        } else if (id == R.id.txt_count) {
            treeCoreFragment.showSelectDialog();
        } else if (id == R.id.bt_confirm) {
            // The confirm button refreshes the tree page's selected cache.
            treeCoreFragment.refreshSelectedCache();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments are required, because treeKey is written into them before super.onCreate.
        Objects.requireNonNull(arguments, "MainTreeFragment must set arguments!");
        if (savedInstanceState != null) {
            // A saved key is reused so the tree keeps its identity after recreation. Only when no
            // key is available is a random UUID created.
            if (savedInstanceState.containsKey("key_saved_key")) {
                treeKey = savedInstanceState.getString("key_saved_key");
            }
        }
        if (TextUtils.isEmpty(treeKey)) {
            treeKey = UUID.randomUUID().toString();
        }
        arguments.putString("key_tree_key", treeKey);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            FragmentNavigator.notifyHidden(this);
        }
        if (treeCoreFragment != null) {
            // The tree page's user-visible hint mirrors this screen's hidden state, and
            // FragmentNavigator is notified only on hide.
            treeCoreFragment.setUserVisibleHint(!hidden);
        }
    }

    @Override
    protected void onMessageCallback(MessageEvent event) {
        if (searchConfig.isLoadMore()){
            // This applies only when isLoadMore is set. Code 0 while a DeviceTreeCoreFragment is
            // showing, or code 1 while another page type is showing, rebuilds the pages, so a code
            // that already matches the current page type does nothing.
            int code = event.getInt("ORG_TREE_SHOW_CHANGE");
            if ((code == 0 && treeCoreFragment instanceof DeviceTreeCoreFragment) || (code == 1 &&!(treeCoreFragment instanceof DeviceTreeCoreFragment))){
                resetFragments();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageMode is re-read from getMaxCount on every resume and pushed into any page that
        // exists.
        pageMode = searchConfig.getMaxCount();
        if (treeCoreFragment != null) {
            treeCoreFragment.setTreeType(pageMode);
        }
        if (favoriteFragment != null) {
            favoriteFragment.setDisplayMode(pageMode);
        }
        // The count is refreshed from the current selection state, since the observer reports only
        // changes.
        SelectState state = getCurrentNode();
        if (state != null) {
            updateSelectedCount(state.getSelectedCount());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key is read back in onCreate to keep the same treeKey after recreation.
        outState.putString("key_saved_key", treeKey);
    }

    @Override
    protected void bindViews(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        titleLayout = view.findViewById(R.id.layout_title);
        countText = view.findViewById(R.id.txt_count);
        bottomPanel = view.findViewById(R.id.rly_bottompanel);
        confirmButton = view.findViewById(R.id.bt_confirm);
        maskView = view.findViewById(R.id.window_mask);
        View searchView = view.findViewById(R.id.iv_search);
        // The search icon is shown only when searchConfig.isAutoRefresh is true.
        SpanUtils.setVisible(searchView, searchConfig.isAutoRefresh());
        // Confirm starts out disabled until the selection observer reports at least one selected
        // item.
        updateConfirmEnabled(false);
        view.findViewById(R.id.bt_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.txt_count).setOnClickListener(this);
        searchView.setOnClickListener(this);
        // The pages are built only after every view and listener is bound, because setupFragments
        // reads those views.
        resetFragments();
        if (OrgTreeUtils.isChangeTreeDisplay() && searchConfig.isLoadMore()){
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            },1000);
        }

    }

    @Override
    protected boolean isUseBrocast() {
        return true;
    }
}

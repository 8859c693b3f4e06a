/*
 * Base for tree list screens. On create it binds to the activity-scoped SelectionViewModel for
 * this tree key, takes its selection repository and builds a search config from the tree type and
 * arguments. onCreateView inflates getLayoutId and hands the view to bindViews, where subclasses
 * create the adapter. dispatchSelectedData resolves the ids of selected items and reports failures
 * in one toast. It then may refresh the tree and broadcasts the ids keyed by tree type. A refresh
 * navigates first when the config is checkable, then signals the shared TreeViewModel.
 */
package com.dalvotra.organiztreecomponent.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.business.device.ChannelModuleProxy;
import com.android.business.device.DeviceModuleImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.group.GroupModuleImpl;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.ArrayList;
import java.util.List;

import app.treeview.BaseTreeLoader;
import app.treeview.DataRepository;

import app.grouptree.TreeAdapter;

import app.tree.factory.TreeComponentFactory;

import app.orgtree.FragmentNavigator;

import selection.SelectState;

import search.SelectionViewModel;
import search.SelectionViewModelFactory;

public abstract class BaseTreeListFragment extends BaseTreeFragment {

    protected int pageMode;
    protected TreeAdapter adapter;
    protected SelectionViewModel treeViewModel;
    protected DataRepository nodeManager;
    protected BaseTreeLoader searchConfig;

    protected abstract int getLayoutId();

    /**  绑定一些控件*/
    protected void bindViews(View view) {
    }

    /**  设置监听器*/
    @Override
    protected void initListener() {
        // Observed with this fragment as lifecycle owner; the null check covers completion signals
        // that arrive before bindViews has created the adapter.
        treeViewModel.complete.observe(this, unused -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 该方法不再使用,初始化在onCreateView()中实现
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Layout creation lives in onCreateView, so any call that reaches this method fails
        // loudly.
        throw new RuntimeException("Call initView(View view) instead!!!");
    }

    /**
     * 获得ViewModel
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set treeKey, which initSelectData needs. The ViewModel is
        // activity-scoped, so sibling fragments with the same key see the same selection data.
        treeViewModel = new ViewModelProvider(requireActivity(), new SelectionViewModelFactory()).get(SelectionViewModel.class);
        treeViewModel.initSelectData(treeKey);
        nodeManager = treeViewModel.selectRepository;

        // A subclass that assigned searchConfig before this point keeps its own config.
        if (searchConfig == null) {
            searchConfig = TreeComponentFactory.createConfig(getTreeType(), getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        View view = inflater.inflate(getLayoutId(), null, false);
        bindViews(view);
        return view;

    }


    /**  刷新树*/
    protected void refreshTree() {
        if (searchConfig.isCheckable()) {
            // When this list is nested inside another tree fragment, navigation is issued on the
            // parent's behalf instead of this one's.
            Fragment parent = getParentFragment();
            BaseTreeFragment fragmentProxy = parent instanceof BaseTreeFragment ? (BaseTreeFragment) parent : this;
            FragmentNavigator.navigateTo(fragmentProxy, searchConfig);
        }

        treeHelper.emitRefresh();
    }

    @Override
    protected void initData() {

    }

    protected SelectState getCurrentNode() {
        // Yields null while the LiveData holds no value yet.
        return getCurrentNodeData().getValue();
    }

    protected LiveData<SelectState> getCurrentNodeData() {
        return treeViewModel.getSelectLiveData(treeKey);
    }

    protected void setCurrentNode(SelectState nodeInfo) {
        this.treeViewModel.setSelectData(treeKey, nodeInfo);
    }

    protected void showChannelStatus(Bundle bundle) {
        if (bundle != null) {
            String channelname = bundle.getString("channelname", "");
            // Status 1 appends the open-success text to the channel name. Any other value,
            // including the default 0 when the key is missing, appends close-success.
            int channelstatus = bundle.getInt("channelstatus", 0);
            String tip = channelname + (channelstatus == 1 ? getString(R.string.common_open_success) : getString(R.string.common_close_success));
            baseUiProxy.toast(tip);
        }
    }

    /**
     * 选中某些树节点,并刷新树
     */
    protected int dispatchAndRefresh(List<? extends DataInfo> data) {
        return dispatchSelectedData(data, true);
    }

    /**
     * 选中某些树节点
     */
    protected int dispatchSelectedData(List<? extends DataInfo> data, boolean refresh) {
        // Returns 1 if a failure toast was shown, else 0. Refresh and broadcast happen only when
        // not every item threw; this includes the empty list, where nothing is refreshed or sent.
        List<String> ids = new ArrayList<>();
        int total = data.size();
        int failed = 0;
        StringBuilder failedItem = null;
        boolean hasToast = false;
        boolean searchable = searchConfig.isSearchable();
        int dataType = -1;  // 0: ChannelInfo, 1: DeviceInfo, 2: GroupInfo

        for (DataInfo item : data) {
            // Without search support, ids are taken from the items as given, with no lookup and no
            // try block. Anything that is not a group or a device is cast to ChannelInfo.
            if (!searchable) {
                String id;
                if (item instanceof GroupInfo) {
                    id = ((GroupInfo) item).getGroupId();
                } else if (item instanceof DeviceInfo) {
                    id = ((DeviceInfo) item).getSnCode();
                } else {
                    id = ((ChannelInfo) item).getChnSncode();
                }
                ids.add(id);
                continue;
            }

            // Each item's own type decides how it is cast.
            dataType = -1;
            if (dataType == -1) {
                if (item instanceof GroupInfo) {
                    dataType = 2;
                } else if (item instanceof DeviceInfo) {
                    dataType = 1;
                } else {
                    dataType = 0;
                }
            }

            // The display name is read before the lookup so it can be named in the failure toast.
            String fallbackName;
            if (dataType == 2) {
                fallbackName = ((GroupInfo) item).getGroupName();
            } else if (dataType == 1) {
                fallbackName = ((DeviceInfo) item).getName();
            } else {
                fallbackName = ((ChannelInfo) item).getName();
            }

            // Each item is looked up again by its id. A null lookup is skipped without counting as
            // a failure; only an exception counts.
            try {
                if (dataType == 2) {
                    GroupInfo groupInfo = GroupModuleImpl.getInstance().getGroupInfo(((GroupInfo) item).getGroupId());
                    if (groupInfo != null) {
                        ids.add(groupInfo.getGroupId());
                    }
                } else if (dataType == 1) {
                    DeviceInfo deviceInfo = DeviceModuleImpl.getInstance().getDeviceBySnCode(((DeviceInfo) item).getSnCode());
                    if (deviceInfo != null) {
                        ids.add(deviceInfo.getSnCode());
                    }
                } else {
                    ChannelInfo channelInfo = ChannelModuleProxy.getInstance().getChannelBySn(((ChannelInfo) item).getChnSncode());
                    if (channelInfo != null) {
                        ids.add(channelInfo.getChnSncode());
                    }
                }
            } catch (Exception e) {
                ++failed;
                if (failedItem == null) {
                    failedItem = new StringBuilder();
                }

                // Example: failures named A and B build the tip for A, then ", ", then the tip for
                // B; a failure with an empty name adds nothing.
                if (!TextUtils.isEmpty(failedItem)) {
                    failedItem.append(", ");
                }

                if (!TextUtils.isEmpty(fallbackName)) {
                    String tip = String.format(getString(R.string.organize_channel_tip), fallbackName);
                    failedItem.append(tip);
                }

                e.printStackTrace();
            }
        }

        // If every failure had an empty name, the text is still empty, so a generic channel word
        // becomes its subject before the delete suffix is appended below.
        if (failedItem != null && TextUtils.isEmpty(failedItem)) {
            failedItem.append(getString(R.string.common_channel));
        }

        if (failedItem != null && !TextUtils.isEmpty(failedItem)) {
            failedItem.append(getString(R.string.organize_channel_delete));
            baseUiProxy.toast(failedItem.toString());
            hasToast = true;
        }

        // Holds when every item threw, and also for an empty list (0 == 0); either way nothing is
        // refreshed or broadcast.
        if (failed == total) {
            return hasToast ? 1 : 0;
        }

        if (refresh) {
            refreshTree();
        }

        MessageEvent messageEvent = new MessageEvent();
        // Subscribers receive the resolved ids under the tree type as key.
        messageEvent.putObject(getTreeType(), ids);
        sendMessage(messageEvent);

        return hasToast ? 1 : 0;
    }

    protected void refreshTreeDeferred() {
        // Posting delays the refresh until the view's message queue runs it. With no view (before
        // onCreateView or after onDestroyView), nothing happens.
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    refreshTree();
                }
            });
        }
    }

}

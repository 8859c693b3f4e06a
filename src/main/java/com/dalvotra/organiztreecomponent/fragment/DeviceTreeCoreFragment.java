/*
 * A tree page rooted at one group, with a breadcrumb header and an arrow that opens a
 * GroupSelectPopup. A group picked in the popup or reached by a crumb click goes through
 * changeCurrentData, which stores it in selectedData and calls resetTree to rebuild the rows from
 * it. The popup's onSelected callback also replaces breadcrumbItems and pushes them to the crumbs
 * view. onCrumbClick reads breadcrumbItems back to find the group. selectedData is shared by
 * addRootNode, onGroupSelected and the popup binding. bindViews has to run before initListener,
 * because it assigns arrowView.
 */
package com.dalvotra.organiztreecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import breadcrumb.BreadcrumbCallback;
import breadcrumb.BreadcrumbItem;
import breadcrumb.BreadcrumbPath;

import com.android.business.entity.DataInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.group.GroupModuleImpl;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.padgrouptreecomponent.R;
import com.dalvotra.ui.breadcrumb.BreadcrumbsView;

import java.util.ArrayList;
import java.util.List;

import popup.GroupSelectPopup;

public class DeviceTreeCoreFragment extends TreeCoreFragment implements BreadcrumbCallback, View.OnClickListener {

    private BreadcrumbsView breadcrumbs;
    private ImageView arrowView;
    private View anchorView;
    private GroupSelectPopup groupSelectPopup;
    /**
     * Crumb paths supplied by the popup. In each path, the first item holds the group id and name
     * that onCrumbClick and highlightGroupCrumb read. The list is empty until the first popup
     * pick.
     */
    private ArrayList<BreadcrumbPath> breadcrumbItems = new ArrayList<>();
    private GroupInfo currentGroup = null;
    /**
     * Group the tree is rooted at. It is null until the first onGroupSelected call or popup pick,
     * and while it is null addRootNode inserts at index 0.
     */
    private DataInfo selectedData;

    /**
     * Seeds the crumbs view with a single path holding one item with id root, so one crumb shows
     * before any group is picked.
     */
    private void initBreadcrumbs(View rootView) {

        // 1. 获取 UI 组件
        breadcrumbs = rootView.findViewById(R.id.group_bread_crumbs);
        arrowView = rootView.findViewById(R.id.group_bread_arrow);
        anchorView = rootView.findViewById(R.id.view_anchor);

        // 2. 重置面包屑
        breadcrumbs.reset();

        // 3. 构建根节点
        BreadcrumbItem rootMediaItem = new BreadcrumbItem();
        rootMediaItem.setId("root");

        // 4. 组装数据
        List<BreadcrumbItem> children = new ArrayList<>();
        children.add(rootMediaItem);

        BreadcrumbPath path = new BreadcrumbPath(children);
        // 5. 调用库接口设置初始数据
        breadcrumbs.addItem(path);

        // 6. 绑定点击回调
        breadcrumbs.setCallback(this);
    }

    /**
     * Finds the first path whose first item id equals the group id and selects the crumb one
     * position further on. For example, a match at breadcrumbItems index 2 selects crumb 3. When
     * nothing matches, the selection is left as it was.
     */
    private void highlightGroupCrumb(GroupInfo groupInfo) {
        int index = -1;
        for (int i = 0; i < breadcrumbItems.size(); i++) {
            if (TextUtils.equals(breadcrumbItems.get(i).getItems().get(0).getId(), groupInfo.getGroupId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            breadcrumbs.selectItem(index + 1);
        }
    }

    @Override
    public void onCrumbClick(BreadcrumbsView breadcrumbsView, int i) {

        // Before any popup pick breadcrumbItems is empty, so every crumb click returns here
        // without changing anything.
        if (breadcrumbItems.size() <= i) {
            return;
        }

        // This GroupInfo only carries the clicked path's id and name. The full group is then
        // fetched from GroupModuleImpl by that id.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupName(breadcrumbItems.get(i).getItems().get(0).getName());
        groupInfo.setGroupId(breadcrumbItems.get(i).getItems().get(0).getId());
        try {
            // On BusinessException currentGroup keeps its previous value, and the popup below is
            // left as it was.
            currentGroup = GroupModuleImpl.getInstance().getGroupInfo(groupInfo.getGroupId());
            highlightGroupCrumb(currentGroup);
            changeCurrentData(currentGroup);
        } catch (BusinessException e) {
            e.printStackTrace();
            return;
        }

        // Keeps the popup's group list in step with the crumb the user jumped to.
        if (currentGroup != null) {
            groupSelectPopup.updateGroups(currentGroup, breadcrumbItems);
        }
    }

    /**
     * Re-roots the tree at dataInfo: it unregisters currentDataInfo from nodeManager, stores
     * dataInfo as selectedData, drops the current rows and rebuilds the tree through resetTree.
     */
    private void changeCurrentData(DataInfo dataInfo) {
        // This is a reference comparison. Passing the very object held in clickedDataInfo leaves
        // the tree untouched.
        if (dataInfo == this.clickedDataInfo) {
            return;
        }

        if (this.currentDataInfo != null) {
            nodeManager.unregisterNode(treeKey, this.currentDataInfo);
        }
        this.selectedData = dataInfo;
        // The old rows are cleared before resetTree rebuilds the tree from selectedData.
        treeItems.clear();
        resetTree(selectedData);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_tree;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // arrowView is assigned in bindViews through initBreadcrumbs, so that must have run before
        // this line.
        arrowView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the key this loader registers under, once super.onCreate has finished.
        setLoaderKey("device_tree_loader");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initBreadcrumbs(view);
    }

    @Override
    protected void addRootNode(DataInfo rootNode) {
        // The insert index is 0 while no group has been chosen and -1 once selectedData is set.
        // Every root node is then tagged with KEY_ROOTNODEMAKE set to 0.
        nodeManager.insertNode(treeKey, rootNode, this.selectedData == null ? 0 : -1);
        rootNode.setExtandAttributeValue("KEY_ROOTNODEMAKE", 0);
    }

    @Override
    protected void onGroupSelected(DataInfo groupData) {

        // Only the first call adopts groupData. Later calls ignore the argument and keep passing
        // the already chosen selectedData up to super.
        if (this.selectedData == null) {
            this.selectedData = groupData;
        }
        if (hasChildren(treeKey, selectedData)) {
            updateNodeState(treeKey, selectedData, false);
        }
        super.onGroupSelected(this.selectedData);
    }

    @Override
    public void onClick(View v) {
        if (v == arrowView) {
            // The popup is built once, on the first arrow tap, and bound to selectedData as it
            // stands at that moment. Later taps reuse the same instance.
            if (groupSelectPopup == null) {
                groupSelectPopup = new GroupSelectPopup(getActivity(), treeType, messageType, new GroupSelectPopup.GroupSelectListener() {
                    @Override
                    public void onSelected(GroupInfo groupInfo, ArrayList<BreadcrumbPath> breadcrumbItems) {
                        // The callback stores the picked paths before re-rooting the tree, then
                        // hands the same list to the crumbs view.
                        DeviceTreeCoreFragment.this.breadcrumbItems = breadcrumbItems;
                        changeCurrentData(groupInfo);
                        DeviceTreeCoreFragment.this.breadcrumbs.setItems(DeviceTreeCoreFragment.this.breadcrumbItems);
                    }

                    @Override
                    public void onDismiss() {
                        DeviceTreeCoreFragment.this.treeViewModel.setMaskVisible(false);
                    }
                }).bindGroup((GroupInfo) selectedData);
            }
            // The mask is shown while the popup is open, and onDismiss hides it again.
            treeViewModel.setMaskVisible(true);
            groupSelectPopup.showAsDropDown(anchorView);
        }
    }
}

/*
 * Renders a flattened tree of devices, channels, groups, leaves and placeholder rows, and applies
 * selection rules when a row is toggled. Each toggle goes through toggleItem, which first lets a
 * subclass take over through interceptSelect. It then changes membership in the shared SelectState
 * and mirrors the checked look into the DataRepository through updateSelection. Checking a device
 * or group cascades to the allowed channels under it, and a parent looks fully checked only once
 * all its children are. The selector supplies per-scene policy and binds row contents; the
 * DataListener hears about changes and limits.
 */
package app.grouptree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.business.device.ChannelModuleProxy;
import com.android.business.device.DeviceModuleProxy;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.CustomChannel;
import com.android.business.entity.CustomDevice;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.LoadDataInfo;
import com.android.business.entity.LogicalInfo;
import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.inner.BaseUiImpl;
import com.dalvotra.base.inner.IBaseUI;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.orgtree.DataInfoHelper;
import app.orgtree.NodeIcons;
import app.orgtree.OrgTreeUtils;
import app.treeview.BaseTreeAdapter;
import app.treeview.DataRepository;
import app.treeview.NodeViewHolder;
import callback.DataListener;
import search.SelectionViewModel;
import selection.SelectState;
import util.DensityUtils;
import util.SpanUtils;

public class TreeAdapter extends BaseRecyclerAdapter implements BaseTreeAdapter.AdapterCallback<DataInfo> {

    protected final String sceneId;
    protected final DataRepository repository;
    /**
     * Rows in display order; binding, item ids and view types all index into this list.
     */
    protected List<DataInfo> dataList = new ArrayList<>();
    private final BaseTreeAdapter<DataInfo> selector;
    protected final SelectionViewModel dataSource;
    private DataListener callback;
    private final Context context;
    private String keyword;
    /**
     * Read once from the scene's LiveData at construction, so this adapter keeps working on the
     * object present at that moment.
     */
    private final SelectState selectionSet;
    private final float density;
    private final IBaseUI ui;
    /**
     * Pixel width of the load-more text; -1 means it has not been measured yet.
     */
    private int moreTextWidth = -1;
    private final String domainId;
    /**
     * Selection cap; the check uses >=, so with 16 selected the next add is refused.
     */
    private int maxSelectCount = 16;

    public TreeAdapter(Context context, String sceneId, String domainId,
                       BaseTreeAdapter<DataInfo> selector, SelectionViewModel dataSource) {
        super(context);
        this.context = context;
        this.sceneId = sceneId;
        this.domainId = domainId;
        this.selector = selector;
        this.density = DensityUtils.getDensity(context);
        this.ui = new BaseUiImpl(context);
        this.dataSource = dataSource;
        this.repository = dataSource.selectRepository;
        this.selectionSet = dataSource.getSelectLiveData(sceneId).getValue();
        // Registers for the selector's callbacks, which come back through onItemChanged and
        // onListChanged.
        selector.setListener(this);
    }

    private void measureMoreText(TextView view) {
        // Measured once with the paint of the first name view bound; every later row reuses that
        // width.
        if (moreTextWidth < 0) {
            Rect rect = new Rect();
            String text = context.getString(R.string.organize_load_more);
            view.getPaint().getTextBounds(text, 0, text.length(), rect);
            moreTextWidth = rect.width();
        }
    }

    private void notifyItemSelected(DataInfo source) {
        if (callback != null) {
            // Sends the item together with the selected count after the change.
            callback.onItemChanged(source, selectionSet.getSelectedCount());
        }
    }

    private void notifyLimitReached() {
        if (callback != null) {
            callback.onSelectionLimitReached();
        }
    }

    private void removeSelected(DataInfo info) {
        selectionSet.remove(info);
    }

    private void addSelected(DataInfo info) {
        selectionSet.add(info);
    }

    private void showToast(int resId) {
        ui.toast(resId);
    }

    /**
     * 根据设备/组织/通道，清除除了当前选择范围以外的选择的内容
     */
    private void clearOtherSelections(DataInfo info) {
        // With footer count 1 the selection may only cover one device: selected channels of other
        // devices and other selected devices are unchecked and dropped. With footer count 2 every
        // earlier selection is cleared. Any other count leaves the selection as it is.
        if (1 == selector.getFooterCount()) {
            // 均为单个选择
            // 判断当前头是否已选择
            String uuid = "";
            if (info instanceof DeviceInfo) {
                uuid = info.getUuid();
            } else if (info instanceof ChannelInfo) {
                uuid = ((ChannelInfo) info).getDeviceUuid();
            }
            String removedDeviceUuid = "";
            for (Iterator<Map.Entry<String, DataInfo>> iterator =
                 selectionSet.getSelectedEntries().iterator(); iterator.hasNext(); ) {
                DataInfo value = iterator.next().getValue();
                if (value instanceof ChannelInfo) {
                    ChannelInfo channel = (ChannelInfo) value;
                    if (!TextUtils.equals(((ChannelInfo) value).getDeviceUuid(), uuid)) {
                        // 非同一个父设备
                        updateSelection(value, false);
                        // Removal goes through the iterator because the entries are being walked
                        // at the same time.
                        iterator.remove();
                        // 更新父设备视图
                        removedDeviceUuid = channel.getDeviceUuid();
                    }
                } else if (value instanceof DeviceInfo) {
                    if (!TextUtils.equals(value.getUuid(), uuid)) {
                        // 非同一个设备
                        updateSelection(value, false);
                        iterator.remove();
                        removedDeviceUuid = value.getUuid();
                    }
                }
            }
            try {
                // A null device is skipped and a BusinessException is only logged.
                DeviceInfo device = DeviceModuleProxy.getInstance().getDevice(removedDeviceUuid);
                if (device != null) {
                    updateSelection(device, false);
                }
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        } else if (2 == selector.getFooterCount()) {
            // 清除已选结果
            for (Map.Entry<String, DataInfo> entry : selectionSet.getSelectedEntries()) {
                // Each entry's checked look is reset in the repository before clearAll empties the
                // set, since clearAll does not touch the repository.
                updateSelection(entry.getValue(), false);
            }
            selectionSet.clearAll();
        }
    }

    private boolean setChannelChecked(CustomChannel channel, boolean selected) {
        if (selected) {
            addSelected(channel);
        } else {
            removeSelected(channel);
        }
        // Adds or removes the channel, then sets the parent device's look: checked only when every
        // channel in parent.channelList is selected. For example, with 3 channels of which 2 are
        // selected, selecting the third marks the parent checked. Always returns true.
        CustomDevice parent = channel.parentDevice;
        if (selected) {

            List<CustomChannel> list = parent.channelList;
            // 判断是否该子列表全选，如果全选视图使用满选状态
            if (list != null) {
                for (CustomChannel customChannel : list) {
                    if (!isSelected(customChannel)) {
                        updateSelection(parent,false);
                        return true;
                    }
                }
            }
            updateSelection(parent, true);
        } else {
            updateSelection(parent, false);
        }
        return true;
    }

    private void setDeviceChecked(CustomDevice customDevice, boolean selected) {
        // The device's own look is set first; if the cap is hit partway through, it is turned back
        // to unchecked while the channels added so far stay selected.
        updateSelection(customDevice, selected);
        List<CustomChannel> childList = customDevice.channelList;
        if (childList == null) {
            return;
        }
        // Deselect removes all children. Select adds only children not yet in the set that the
        // selector accepts, and stops once the selection cap is reached.
        if (!selected) {
            for (CustomChannel customChannel : childList) {
                removeSelected(customChannel);
                updateSelection(customChannel, false);

            }
        } else {
            // 勾选所有的子节点
            for (CustomChannel customChannel : childList) {
                if (!selectionSet.contains(customChannel) && selector.isItemSelected(customChannel)) {
                    // Checked before each add: with a cap of 16 and 15 selected, one channel is
                    // added and the next one triggers the limit.
                    if (isSelectionFull()) {
                        updateSelection(customDevice, false);
                        notifyLimitReached();
                        return;
                    }
                    addSelected(customChannel);
                    updateSelection(customChannel, true);
                }
            }
        }
    }

    private boolean setChannelSelected(ChannelInfo channel, boolean selected) {
        // A channel whose serial code matches an already selected entry is refused with a toast
        // and false, so toggleItem sends no item notice. Otherwise the set is updated and the
        // owning device's look is recomputed.
        if (selected) {
            for (Map.Entry<String, DataInfo> entry :
                    selectionSet.getSelectedEntries()) {
                DataInfo info = entry.getValue();
                // Entries are read as channels and compared by getChnSncode.
                if (((ChannelInfo) info).getChnSncode().equals(channel.getChnSncode())) {
                    showToast(R.string.organize_channel_has_select);
                    updateSelection(channel, false);
                    // 不再进行处理
                    return false;
                }
            }
            addSelected(channel);
        } else {
            removeSelected(channel);
        }
        try {
            DeviceInfo device = ChannelModuleProxy.getInstance().getDevicByChnlID(channel.getUuid());
            // The sibling list depends on domainId and on the keyword set through setKeyword.
            List<ChannelInfo> children = OrgTreeUtils.getCustomTreeChannels(device, domainId, keyword);
            if (selected) {
                // 满选了
                if (children != null) {
                    for (ChannelInfo child : children) {
                        if (!isSelected(child)) {
                            updateSelection(device, false);
                            return true;
                        }
                    }
                }
                updateSelection(device, true);
            } else {
                updateSelection(device, false);
            }
        } catch (Exception e) {
            // A failed device lookup is only logged; the channel's own change has already been
            // applied and true is still returned.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 部门勾选的流程
     **/
    private void setGroupChecked(DataInfo info, boolean selected) {
        // 获取下面所有的通道
        List<ChannelInfo> uuids = null;
        try {
            // Channels under the node for this domain and keyword; uuids stays null if the lookup
            // throws.
            uuids = OrgTreeUtils.getCustomTreeChannels(info, domainId, keyword);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        if (!selected) {
            // 非选择
            updateSelection(info, false);
            if (uuids != null) {
                for (ChannelInfo uuid : uuids) {
                    removeSelected(uuid);
                    updateSelection(uuid, false);
                }
            }
        } else {
            // 进行选择
            if (uuids == null) {
                // Selecting with no channel list does nothing at all, not even for the node's own
                // look.
                return;
            }
            // Counts the channels whose canPreivew() is true; the node is shown checked only if as
            // many channels end up counted below.
            int shouldSelectCount = 0;
            // 可以选中的个数
            for (ChannelInfo uuid : uuids) {
                if (uuid != null && uuid.canPreivew()) {
                    shouldSelectCount += 1;
                }
            }
            int selectedCount = 0;
            // 重复选择，只提示一次
            boolean shouldToast = true;
            for (ChannelInfo uuid : uuids) {
                boolean isExist = false;
                // 判断是否已经选择
                for (Iterator<Map.Entry<String, DataInfo>> iterator =
                     selectionSet.getSelectedEntries().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, DataInfo> entry = iterator.next();
                    ChannelInfo channelInfo = (ChannelInfo) entry.getValue();
                    // A channel counts as already chosen when an entry with the same serial code
                    // passes isChannelAlreadySelected; it is then skipped and not counted.
                    if (channelInfo.getChnSncode().equals(uuid.getChnSncode())
                            && DataInfoHelper.isChannelAlreadySelected(channelInfo)) {
                        // 重复添加一个相同的通道
                        if (shouldToast) {
                            showToast(R.string.organize_channel_has_select);
                            shouldToast = false;
                        }
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    // Only channels not yet in the set and accepted by the selector are added;
                    // channels already in the set are still shown checked and counted.
                    if (!selectionSet.contains(uuid) &&
                            selector.isItemSelected(uuid)) {
                        // 判断是否过限，过限不进行视图更新
                        if (isSelectionFull()) {
                            // Returning here leaves the channels added so far selected and the
                            // node's own row unchecked.
                            notifyLimitReached();
                            return;
                        }
                        addSelected(uuid);
                    }
                    updateSelection(uuid, true);
                    // 获取真正满选的状态用于更新父节点视图
                    if (DataInfoHelper.isAvailableChannel(uuid)) {
                        selectedCount += 1;
                    }
                }
            }
            // 传入的节点只有在全部可选通道都选中的情况下进行更新
            if (shouldSelectCount == selectedCount) {
                updateSelection(info, true);
            }
        }
    }

    /**
     * 某个节点直接选中
     */
    private void setItemChecked(DataInfo info, boolean selected) {
        // Anything that is not a CustomDevice, including a plain device, goes through the group
        // flow, which finds its channels through OrgTreeUtils.
        if (info instanceof CustomDevice) {
            setDeviceChecked((CustomDevice) info, selected);
        } else {
            setGroupChecked(info, selected);
        }
    }

    private boolean isSelectionFull() {
        return selectionSet.getSelectedCount() >= maxSelectCount;
    }

    private int getDepth(DataInfo info) {
        // -1 from the repository marks a node that getItemViewType shows with the root layout.
        return repository.getNodeDepth(sceneId, info);
    }

    /**
     * item布局的点击响应逻辑，选择/全选/取消
     */
    protected void onItemClicked(DataInfo info) {
        // Used by the right-icon click; the whole list is refreshed after the change.
        onItemChanged(info, true);
    }

    @Override
    public void onItemChanged(DataInfo info, boolean shouldNotify) {
        // Also called by the selector; always refreshes and never passes clear.
        toggleItem(info, true, false, shouldNotify);
    }

    public void toggleItem(DataInfo info, boolean refresh, boolean clear, boolean shouldNotify) {
        // In load-more mode only devices toggle, each on its own with the cap checked when
        // selecting. Otherwise selecting a device or channel checks the cap, trims the selection
        // through clearOtherSelections, then cascades to children or to the parent; leaves are
        // added without a cap check. Deselecting cascades for devices and channels, while leaves
        // stay selected.
        if (interceptSelect(info, clear, shouldNotify)) {
            // 允许子类拦截
            return;
        }
        if (selector.isLoadMoreEnabled()) {
            // 只管选择设备
            if (DataInfoHelper.isDevice(info)) {
                if (!isSelected(info)) {
                    // 判断是否过限
                    if (isSelectionFull()) {
                        notifyLimitReached();
                        return;
                    }
                    updateSelection(info, true);
                    addSelected(info);
                    // The tree-selection notice fires only on select, not on deselect.
                    if (shouldNotify) {
                        notifySelectionChanged();
                    }
                } else {
                    updateSelection(info, false);
                    removeSelected(info);
                }
                if (refresh) {
                    notifyDataSetChanged();
                }
                notifyItemSelected(info);
            }
            // Rows other than devices are ignored in load-more mode, with no refresh and no
            // callback.
            return;
        }
        boolean hasHandled;
        if (!isSelected(info)) {
            // 执行嵌套选中流程
            hasHandled = true;
            if (DataInfoHelper.isDevice(info)) {
                if (isSelectionFull()) {
                    notifyLimitReached();
                    return;
                }
                // Runs before the new item is added, so under footer count 2 the clearAll cannot
                // drop the new item.
                clearOtherSelections(info);
                setItemChecked(info, true);
            } else if (DataInfoHelper.isChannel(info)) {
                if (isSelectionFull()) {
                    notifyLimitReached();
                    return;
                }
                clearOtherSelections(info);
                // The channel is shown checked before selectChannelInfo, which turns it back and
                // returns false for a duplicate.
                updateSelection(info, true);
                hasHandled = selectChannelInfo((ChannelInfo) info, true);
            } else if (DataInfoHelper.isLeaf(info)) {
                clearOtherSelections(info);
                updateSelection(info, true);
                addSelected(info);
            }
            if (shouldNotify) {
                // This notice fires even when a duplicate channel was refused; only the item
                // notice below depends on hasHandled.
                notifySelectionChanged();
            }
        } else {
            // 执行嵌套非选流程
            hasHandled = true;
            if (DataInfoHelper.isDevice(info)) {
                setItemChecked(info, false);
            } else if (DataInfoHelper.isChannel(info)) {
                updateSelection(info, false);
                hasHandled = selectChannelInfo((ChannelInfo) info, false);
            } else if (DataInfoHelper.isLeaf(info)) {
                // 叶子节点不取消选择
            }
        }
        if (refresh) {
            notifyDataSetChanged();
        }
        // 通知选择
        if (hasHandled) {
            notifyItemSelected(info);
        }
    }

    /**
     * 统一入口，更新selectstate视图
     */
    protected void updateSelection(DataInfo info, boolean checked) {
        // Only the repository's checked look for this scene is written; membership in selectionSet
        // goes through addSelected and removeSelected, so a full change calls both.
        repository.setSelected(sceneId, info, checked);
    }

    public void setData(List<? extends DataInfo> data) {
        // The same list object is refilled, so the reference returned by getDataList stays
        // current.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setMaxSelectCount(int max) {
        maxSelectCount = max;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCallback(DataListener callback) {
        this.callback = callback;
    }

    @Override
    public void onListChanged(List<? extends DataInfo> children) {
        if (callback != null) {
            callback.onDataLoaded(children);
        }
    }

    public void appendData(List<? extends DataInfo> data) {
        // Adds rows after the existing ones and rebinds the whole list.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Built from the uuid hash, so rows with the same uuid share an id.
        return dataList.get(position).getUuid().hashCode();
    }

    protected boolean supportsIndent() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is a LoadDataInfo whose isShow() is false, 0 a node at depth -1, and 1 every
        // other node; onCreateGeneralHolder maps the same numbers to layouts.
        if (dataList != null) {
            DataInfo info = dataList.get(position);
            if (info instanceof LoadDataInfo && !((LoadDataInfo) info).isShow()) {
                return 2;
            } else {
                return getDepth(info) == -1 ? 0 : 1;
            }
        }
        return 1;
    }


    public boolean selectChannelInfo(ChannelInfo channel, boolean selected) {
        // CustomChannel rows use their in-memory parentDevice, other channels look the device up
        // through ChannelModuleProxy; false comes only from a refused duplicate plain channel.
        if (channel instanceof CustomChannel) {
            return setChannelChecked((CustomChannel) channel, selected);
        }
        return setChannelSelected(channel, selected);
    }

    protected void notifySelectionChanged() {
        if (callback != null) {
            callback.onTreeSelectionChanged();
        }
    }

    protected void onBindSecondary(NodeViewHolder secondaryHolder, DataInfo data, int position) {
        // do nothing
    }

    protected void onBindExtra(NodeViewHolder secondaryHolder, DataInfo data, int position) {
        // do nothing
    }

    /**
     * Runs first in toggleItem; returning true skips all built-in handling, the refresh and the
     * callbacks included.
     */
    protected boolean interceptSelect(DataInfo data, boolean clear, boolean notifySelectChanged) {
        return false;
    }


    @SuppressLint("HandlerLeak")
    @Override
    protected void onBindGeneralHolder(BaseViewHolder holder, int position) {
        // Root rows and hidden load-more rows have nothing to bind.
        if (holder instanceof PlaceholderHolder) {
            return;
        }
        NodeViewHolder normalViewHolder = (NodeViewHolder) holder;
        // A LogicalInfo row is unwrapped, so all binding works on the node inside it.
        DataInfo info = getItemAt(position);
        // 先执行子类的绑定逻辑
        onBindSecondary(normalViewHolder, info, position);
        if (mClickListener != null) {
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onRecyclerItemClick(position, mBindRecyclerId);
                }
            });
        }
        // 箭头处的点击直接选择
        normalViewHolder.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is captured for each bind, so a recycled holder toggles the item it
                // currently shows.
                onItemClicked(info);
            }
        });
        measureMoreText(normalViewHolder.nameView);
        normalViewHolder.nameView.setGravity(Gravity.NO_GRAVITY);
        normalViewHolder.nameView.setText(NodeIcons.getNodeName(info));
        normalViewHolder.leftIcon.setVisibility(View.VISIBLE);
        // Tinting applies only when rows are selectable, and nodes reporting is4GLowPower keep an
        // untinted icon.
        if (selector.canSelect()) {
            boolean isGpsDeviceOffline = false;
            if (info instanceof ChannelInfo) {
                isGpsDeviceOffline = ((ChannelInfo) info).is4GLowPower();
            } else if (info instanceof DeviceInfo) {
                isGpsDeviceOffline = ((DeviceInfo) info).is4GLowPower();
            }
            if (DataInfoHelper.isIconTinted(info) && !isGpsDeviceOffline) {
                normalViewHolder.leftIcon.setColorFilter(ContextCompat.getColor(context,
                        R.color.color_tree_icon));
            } else {
                normalViewHolder.leftIcon.clearColorFilter();
            }
        }
        if (selector.isAnimationEnabled()) {
            // Index 0 is the icon resource and index 1 the name color; a null array leaves the
            // icon and colors from the layout or an earlier bind.
            int[] iconAndColorRes = NodeIcons.getNodeIconColors(info, domainId);
            if (iconAndColorRes != null) {
                normalViewHolder.leftIcon.setImageResource(iconAndColorRes[0]);
                normalViewHolder.nameView.setTextColor(mContext.getResources().
                        getColor(iconAndColorRes[1]));
                normalViewHolder.pathView.setTextColor(mContext.getResources().
                        getColor(NodeIcons.getPathTextColor()));
            }
            normalViewHolder.rightIcon.setImageResource(NodeIcons.getRightIconRes());
            normalViewHolder.lineIcon.setBackgroundColor(ContextCompat.getColor(mContext,
                    NodeIcons.getLineColor()));
        }
        // 强制关闭门信息显示
        normalViewHolder.doorStatusView.setVisibility(View.GONE);
        // rightIcon一致性的逻辑
        normalViewHolder.rightIcon.setSelected(isSelected(info));
        SpanUtils.setVisible(normalViewHolder.pathView, !DataInfoHelper.isPathHidden(info));
        // 先执行节点的绑定
        if (DataInfoHelper.isStatusNode(info)) {
            // 对应的adapter没有处理时再执行默认逻辑
            if (!selector.onItemLongClick(normalViewHolder, position, info)) {
                normalViewHolder.pathView.setText(DataInfoHelper.getStatusText(info));
                normalViewHolder.pathView.setVisibility(View.VISIBLE);
                normalViewHolder.rightIcon.setVisibility(View.GONE);
            }
        } else if (DataInfoHelper.isLeaf(info)) {
            SpanUtils.setVisible(normalViewHolder.rightIcon, false);
            selector.onBindFooter(normalViewHolder, position, info);
        } else if (DataInfoHelper.isDevice(info)) {
            // The device arrow shows when the selector reports the item as disabled, the channel
            // arrow when it reports it as selected.
            SpanUtils.setVisible(normalViewHolder.rightIcon, selector.isItemDisabled(info));
            selector.onBindHeader(normalViewHolder, position, info);
        } else if (DataInfoHelper.isChannel(info)) {
            SpanUtils.setVisible(normalViewHolder.rightIcon, selector.isItemSelected(info));
            selector.onBindItem(normalViewHolder, position, info);
        } else if (DataInfoHelper.isPlaceholder(info)) {
            SpanUtils.setVisible(normalViewHolder.countView, false);
            SpanUtils.setVisible(normalViewHolder.leftIcon, false);
            SpanUtils.setVisible(normalViewHolder.rightIcon, false);
            SpanUtils.setVisible(normalViewHolder.pathView, false);
            normalViewHolder.nameView.setGravity(Gravity.CENTER);
            normalViewHolder.nameView.setTextColor(mContext.getResources().
                    getColor(NodeIcons.getDisabledTextColor()));
        }
        if (DataInfoHelper.isPlaceholder(info)) {
            // Placeholder rows are centred with depth*10 px on each side unless the space left
            // cannot fit the load-more text. For example, content width 300 at depth 2 gives
            // padding 20 and 260 px available; with a text width of 280 the padding becomes (item
            // width - 280) / 2.
            int padding = getDepth(info) * 10;
            int availableWidth = normalViewHolder.contentLayout.getMeasuredWidth() - padding * 2;
            int textWidth = moreTextWidth + 0;
            if (availableWidth < textWidth) {
                // recalculate padding
                padding = (normalViewHolder.itemView.getMeasuredWidth() - textWidth - 0) / 2;
            }
            normalViewHolder.contentLayout.setPadding(padding, 0, padding, 0);
        } else if (supportsIndent() && !selector.canDragItem(info)) {
            int depth = getDepth(info);
            int paddingLeft = (int) ((depth > 5 ? 5 : depth) * 10
                    * density + 0.5f);
            normalViewHolder.contentLayout.setPaddingRelative(paddingLeft, 0, 0, 0);
        }
        // The path line is hidden whenever nothing was written into it during this bind.
        if (TextUtils.isEmpty(normalViewHolder.pathView.getText())) {
            SpanUtils.setVisible(normalViewHolder.pathView, false);
        }
        onBindExtra(normalViewHolder, info, position);
    }

    @Override
    protected BaseViewHolder onCreateGeneralHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_root_node, parent, false);
            holder = new PlaceholderHolder(itemView);
        } else if (2 == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_load_more_gone, parent, false);
            holder = new PlaceholderHolder(itemView);
        } else {
            // A selector value of -1 means no custom layout, so the default tree row is used.
            int layoutIdRes = selector.getEmptyViewType();
            if (layoutIdRes == -1) {
                // 默认的实现
                layoutIdRes = R.layout.item_grouptree;
            }
            itemView = LayoutInflater.from(context).inflate(layoutIdRes, parent, false);
            holder = new NodeViewHolder(itemView);
        }
        return holder;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public BaseTreeAdapter<DataInfo> getSelector() {
        return selector;
    }

    protected DataInfo getItemAt(int position) {
        DataInfo t = dataList.get(position);
        return t instanceof LogicalInfo ? ((LogicalInfo) t).getDataInfo() : t;
    }

    public List<DataInfo> getDataList() {
        return dataList;
    }

    protected boolean isSelected(DataInfo info) {
        // Answers from the repository's per-scene view state, not from selectionSet.
        return repository.isSelected(sceneId, info);
    }

    static class PlaceholderHolder extends BaseViewHolder {
        PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Serves tree pages and searches from the groups GroupModuleManager holds and the devices cached
 * in DeviceFactory. Paging methods build a full in-memory list and hand it to page, which cuts it
 * after the uuid of the last item the caller saw. Depth methods walk subgroups recursively through
 * collectDepth into a LinkedHashMap keyed by uuid, so an item found under several groups appears
 * once, in first-seen order; searches then match names against a keyword. Results depend on a
 * reload having filled the manager and the device cache, since devicesOf and channelsOf skip
 * uncached devices; only getCustomTreeChannelListOfDev loads a missing device on demand.
 */
package com.android.business.group;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.CommonModuleProxy;
import com.android.business.cusfilter.CustomFilterSources;
import com.android.business.cusfilter.ICustomMatcher;
import com.android.business.device.ChannelFactory;
import com.android.business.device.Device;
import com.android.business.device.DeviceFactory;
import com.android.business.device.DeviceManager;
import com.android.business.device.SearchUtil;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MatchDataInfo;
import com.android.business.group.logic.GroupModuleManager;
import com.android.business.groupsource.GroupLoadDriver;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The organisation tree over the groups GroupModuleManager holds and the device cache.
 */
public class GroupModuleImpl implements GroupModuleInterface {

    /**
     * Holder class: the instance is created the first time getInstance touches it, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Instance {
        static GroupModuleImpl instance = new GroupModuleImpl();
    }

    public static GroupModuleImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Every group lookup goes through this one shared manager, so each method sees whatever the
     * last reload stored.
     */
    private final GroupModuleManager manager = GroupModuleManager.getInstance();

    @Override
    public boolean isLoadingAllGroup() {
        return manager.isLoadingAllGroup();
    }

    /**
     * Reloads synchronously on the caller's thread; if the reload throws, setSortEnable is never
     * reached and sorting stays as it was.
     */
    @Override
    public void reloadAllGroup(boolean clearDevices) throws BusinessException {
        manager.reloadAllGroup(clearDevices);
        // the tree turns sorting off for the reload only
        GroupLoadDriver.getInstance().setSortEnable(true);
    }

    @Override
    public GroupInfo getGroupInfo(String groupId) throws BusinessException {
        return manager.getGroup(groupId);
    }

    /**
     * The first root group, or null while the tree is not loaded.
     */
    @Override
    public GroupInfo getRootGroupInfo(String treeType) throws BusinessException {
        // A null id makes the manager return a fresh copy of the roots; with several roots only
        // the first is returned, and treeType is not consulted.
        List<GroupInfo> roots = manager.getChildGroups(null);
        return roots.isEmpty() ? null : roots.get(0);
    }

    @Override
    public boolean isNeedPreLoadDevices(String groupId) {
        GroupInfo groupInfo = manager.getGroup(groupId);
        // No preload is needed for an unknown group, for a group without a device list, or once
        // DeviceManager reports the full load finished.
        if (groupInfo == null || groupInfo.getDevList() == null || DeviceManager.getInstance().isDevsLoadFinished()) {
            return false;
        }
        // Stops at the first missing device; e.g. devList [a, b] with only a cached returns true
        // when it reaches b.
        for (String deviceId : groupInfo.getDevList()) {
            if (cachedDevice(deviceId) == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkAndLoadDevicesByGroupId(String groupId) throws BusinessException {
        GroupInfo groupInfo = manager.getGroup(groupId);
        if (groupInfo != null && groupInfo.getDevList() != null) {
            // Asks DeviceManager to load every listed device, cached or not; an unknown group or
            // one without devList does nothing.
            DeviceManager.getInstance().loadDeviceList(groupInfo.getDevList());
        }
    }

    @Override
    public List<DataInfo> getGroupTreePageData(String treeType, String groupId, DataInfo lastData, int pageSize) throws BusinessException {
        // Sorted child groups come before the group's own devices or channels, so one page can
        // span both kinds. A null groupId makes getChildGroups return the roots and getGroup
        // return null, so the page then lists root groups only.
        List<DataInfo> items = new ArrayList<>();
        List<GroupInfo> childGroups = manager.getChildGroups(groupId);
        GroupLoadDriver.getInstance().sort(childGroups);
        items.addAll(childGroups);
        GroupInfo groupInfo = manager.getGroup(groupId);
        if (groupInfo != null) {
            items.addAll(showDeviceNode(treeType) ? devicesOf(groupInfo) : channelsOf(groupInfo));
        }
        return page(items, lastData, pageSize);
    }

    @Override
    public List<DataInfo> getGroupPageDevOrChlDepth(String treeType, String groupId, DataInfo lastData, int pageSize) throws BusinessException {
        // The uuid-keyed map drops items repeated under several groups while keeping the
        // depth-first order that page relies on; an unknown group leaves it empty.
        Map<String, DataInfo> items = new LinkedHashMap<>();
        collectDepth(items, manager.getGroup(groupId), showDeviceNode(treeType));
        return page(new ArrayList<>(items.values()), lastData, pageSize);
    }

    @Override
    public List<ChannelInfo> getCustomTreeChannelListOfDev(String treeType, String deviceId) throws BusinessException {
        // An uncached device is loaded first and then fetched with getDevice directly, so unlike
        // cachedDevice, a BusinessException from this second lookup reaches the caller.
        Device device = cachedDevice(deviceId);
        if (device == null) {
            DeviceManager.getInstance().loadDeviceList(Collections.singletonList(deviceId));
            device = DeviceFactory.getInstance().getDevice(deviceId);
        }
        List<ChannelInfo> channels = device.getChnlList().toInfoList();
        GroupLoadDriver.getInstance().sort(channels);
        return channels;
    }

    @Override
    public List<MatchDataInfo> searchAllGroupDepth(String keyword, String treeType) throws BusinessException {
        List<MatchDataInfo> matches = new ArrayList<>();
        // Every held group is matched regardless of depth or treeType, in the manager's insertion
        // order.
        for (GroupInfo groupInfo : manager.getAllGroups()) {
            addMatch(matches, groupInfo, groupInfo.getGroupName(), keyword);
        }
        return matches;
    }

    @Override
    public List<MatchDataInfo> searchAllDevicesDepth(String keyword, String treeType, String treeTypeName) throws BusinessException {
        Map<String, DataInfo> devices = new LinkedHashMap<>();
        // Walking from each root covers the whole tree; every map value comes from devicesOf, so
        // the cast below always meets a DeviceInfo. treeType and treeTypeName are not used.
        for (GroupInfo root : manager.getChildGroups(null)) {
            collectDepth(devices, root, true);
        }
        List<MatchDataInfo> matches = new ArrayList<>();
        for (DataInfo device : devices.values()) {
            addMatch(matches, device, ((DeviceInfo) device).getName(), keyword);
        }
        return matches;
    }

    @Override
    public List<MatchDataInfo> searchAllChannelsDepth(String keyword, String treeType, boolean onlineOnly) throws BusinessException {
        Map<String, DataInfo> channels = new LinkedHashMap<>();
        for (GroupInfo root : manager.getChildGroups(null)) {
            collectDepth(channels, root, false);
        }
        List<MatchDataInfo> matches = new ArrayList<>();
        for (DataInfo dataInfo : channels.values()) {
            ChannelInfo channel = (ChannelInfo) dataInfo;
            // With onlineOnly, a channel in any state other than Online is dropped before
            // matching.
            if (!onlineOnly || channel.getState() == ChannelInfo.ChannelState.Online) {
                addMatch(matches, channel, channel.getName(), keyword);
            }
        }
        return matches;
    }

    @Override
    public void addGroupTreeFilter(String key, boolean showDev, ICustomMatcher matcher) {
        // Registration is passed on as it is; nothing in this class applies the filter.
        CustomFilterSources.getInstance().addFilter(key, showDev, matcher);
    }

    /**
     * Device nodes need the common setting; a tree with logical orgs shows none in preview and
     * playback trees.
     */
    private boolean showDeviceNode(String treeType) {
        // E.g. setting on, logical orgs present: treeType "1" gives false and "3" gives true;
        // setting off gives false for every tree type.
        boolean previewOrPlayback = "1".equals(treeType) || "2".equals(treeType);
        return CommonModuleProxy.getInstance().getGroupTreeShowDeviceNode()
                && (!DataAdapterImpl.getInstance().containsLogicOrg() || !previewOrPlayback);
    }

    /**
     * Devices missing from the cache are left out silently, so the result can be shorter than
     * devList; it holds each cached device's mData, sorted.
     */
    private List<DeviceInfo> devicesOf(GroupInfo groupInfo) {
        List<DeviceInfo> devices = new ArrayList<>();
        if (groupInfo.getDevList() != null) {
            for (String deviceId : groupInfo.getDevList()) {
                Device device = cachedDevice(deviceId);
                if (device != null) {
                    devices.add(device.mData);
                }
            }
        }
        GroupLoadDriver.getInstance().sort(devices);
        return devices;
    }

    /**
     * The group's own channels, or without such a list the channels of its devices.
     */
    private List<ChannelInfo> channelsOf(GroupInfo groupInfo) {
        List<ChannelInfo> channels = new ArrayList<>();
        // An id not found as a channel id is tried again as a serial number; an id matching
        // neither is skipped.
        if (groupInfo.getChannelList() != null && !groupInfo.getChannelList().isEmpty()) {
            for (String channelId : groupInfo.getChannelList()) {
                ChannelInfo channel = ChannelFactory.getInstance().getChannel(channelId);
                if (channel == null) {
                    channel = ChannelFactory.getInstance().getChannelBySn(channelId);
                }
                if (channel != null) {
                    channels.add(channel);
                }
            }
        } else {
            // The fallback goes through devicesOf, so only cached devices contribute; the second
            // cachedDevice call fetches the Device whose channel list devicesOf does not return.
            for (DeviceInfo device : devicesOf(groupInfo)) {
                Device cached = cachedDevice(device.getUuid());
                if (cached != null) {
                    channels.addAll(cached.getChnlList());
                }
            }
        }
        GroupLoadDriver.getInstance().sort(channels);
        return channels;
    }

    /**
     * Pre-order walk: a group's own items go in before its subgroups'. put on a uuid already
     * present replaces the value but keeps its first position, since LinkedHashMap insertion order
     * ignores re-insertion.
     */
    private void collectDepth(Map<String, DataInfo> items, GroupInfo groupInfo, boolean devices) {
        if (groupInfo == null) {
            return;
        }
        for (DataInfo item : devices ? devicesOf(groupInfo) : channelsOf(groupInfo)) {
            items.put(item.getUuid(), item);
        }
        for (GroupInfo child : manager.getChildGroups(groupInfo.getGroupId())) {
            collectDepth(items, child, devices);
        }
    }

    /**
     * The device from the cache, or null when it is not loaded.
     */
    private static Device cachedDevice(String deviceId) {
        // A BusinessException from the factory is read as "not cached", so callers only test for
        // null.
        try {
            return DeviceFactory.getInstance().getDevice(deviceId);
        } catch (BusinessException e) {
            return null;
        }
    }

    /**
     * Pages by identity, not index: the page starts right after the item whose uuid equals
     * lastData's. If lastData is null or no longer in the list, start stays 0 and the first page
     * is returned again.
     */
    private static List<DataInfo> page(List<DataInfo> items, DataInfo lastData, int pageSize) {
        int start = 0;
        if (lastData != null) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getUuid(), lastData.getUuid())) {
                    start = i + 1;
                    break;
                }
            }
        }
        // A pageSize of zero or less takes everything from start. E.g. 5 items, lastData at index
        // 1, pageSize 2: start 2, end 4, items 2 and 3; lastData at index 4: start 5, end 5, empty
        // list.
        int end = pageSize > 0 ? Math.min(items.size(), start + pageSize) : items.size();
        // Copies the sublist so the result is not a view backed by items.
        return start >= end ? new ArrayList<DataInfo>() : new ArrayList<>(items.subList(start, end));
    }

    private static void addMatch(List<MatchDataInfo> matches, DataInfo dataInfo, String name, String keyword) {
        // The indexes SearchUtil returns are stored with the item in MatchDataInfo; an empty list
        // means no match and adds nothing.
        List<Integer> matchIndex = SearchUtil.matchOrPinyinMatch(name, keyword);
        if (!matchIndex.isEmpty()) {
            matches.add(new MatchDataInfo(dataInfo, matchIndex));
        }
    }
}

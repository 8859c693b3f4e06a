/*
 * Holds the tree in three structures rebuilt together: groups by id, each parent's child list, and
 * the roots. reloadAllGroup queries every group through the data adapter, rebuilds these under the
 * object's lock, then has DeviceManager load the union of device ids the groups name; loadAllGroup
 * runs the same reload on one background thread. Readers are synchronized and return copies, so
 * they never see a half-rebuilt tree, though they can see new groups before their devices finish
 * loading.
 */
package com.android.business.group.logic;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.device.DeviceManager;
import com.android.business.entity.GroupInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger2;

/**
 * Loads the whole organisation tree from the platform after login, keeps its groups by id and
 * fills the device cache with every device the tree names.
 */
public class GroupModuleManager {

    private static final String TAG = "GroupModuleManager";

    private static class Instance {
        static GroupModuleManager instance = new GroupModuleManager();
    }

    public static GroupModuleManager getInstance() {
        return Instance.instance;
    }

    /**
     * One worker thread, so reloads queued by loadAllGroup run one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Keeps the adapter's order, which getAllGroups hands back.
     */
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();

    /**
     * Keyed by parent id; each list keeps the adapter's order.
     */
    private final Map<String, List<GroupInfo>> children = new LinkedHashMap<>();

    private final List<GroupInfo> roots = new ArrayList<>();

    /**
     * volatile so a thread polling isLoadingAllGroup sees writes made on the worker thread.
     */
    private volatile boolean loadingAllGroup;

    /**
     * Starts loading the tree in the background; isLoadingAllGroup is true until it ends.
     */
    public void loadAllGroup() {
        // Set before queueing, so the flag is already true when this returns rather than only once
        // the worker starts.
        loadingAllGroup = true;
        executor.execute(() -> {
            try {
                reloadAllGroup(true);
            } catch (BusinessException e) {
                // Failure is only logged; reloadAllGroup's finally block has already cleared the
                // flag.
                Logger2.e(TAG, "load all group failed: " + e.errorCode);
            }
        });
    }

    /**
     * Queries the tree, replaces the held groups and loads the devices of every group. With
     * clearDevices the device cache is emptied first, so the devices are fetched again.
     */
    public void reloadAllGroup(boolean clearDevices) throws BusinessException {
        loadingAllGroup = true;
        try {
            List<GroupInfo> groupList = DataAdapterImpl.getInstance().queryGroup("");
            // A null answer counts as an empty tree and clears the held groups rather than keeping
            // the old ones.
            setGroups(groupList == null ? Collections.<GroupInfo>emptyList() : groupList);
            // A set, so a device named by several groups is loaded once.
            Set<String> deviceCodes = new HashSet<>();
            for (GroupInfo groupInfo : groupList == null ? Collections.<GroupInfo>emptyList() : groupList) {
                if (groupInfo.getDevList() != null) {
                    deviceCodes.addAll(groupInfo.getDevList());
                }
            }
            DeviceManager deviceManager = DeviceManager.getInstance();
            if (clearDevices) {
                // Marked unfinished before the cache is emptied, so while it refills,
                // isNeedPreLoadDevices can again report missing devices.
                deviceManager.setDevicesLoadFinished(false);
                deviceManager.clearDevices();
            }
            deviceManager.loadDeviceList(new ArrayList<>(deviceCodes));
            // Set even without clearDevices; if loadDeviceList throws, this line is skipped and
            // the flag keeps its earlier value.
            deviceManager.setDevicesLoadFinished(true);
            Logger2.i(TAG, "groups " + groups.size() + ", devices " + deviceCodes.size());
        } finally {
            // Cleared on success and on failure, so a failed load never leaves the tree marked as
            // loading.
            loadingAllGroup = false;
        }
    }

    /**
     * The first pass indexes every id so the second can find parents listed after their children;
     * a duplicate id keeps the later group in the map.
     */
    private synchronized void setGroups(List<GroupInfo> groupList) {
        groups.clear();
        children.clear();
        roots.clear();
        for (GroupInfo groupInfo : groupList) {
            groups.put(groupInfo.getGroupId(), groupInfo);
        }
        for (GroupInfo groupInfo : groupList) {
            String parentId = groupInfo.getGroupParentId();
            // A group whose parent id is empty or names no group in the list becomes a root. E.g.
            // A (parent empty), B (parent A), C (parent X, absent) gives roots [A, C] and children
            // {A: [B]}.
            if (TextUtils.isEmpty(parentId) || !groups.containsKey(parentId)) {
                roots.add(groupInfo);
            } else {
                List<GroupInfo> list = children.get(parentId);
                if (list == null) {
                    list = new ArrayList<>();
                    children.put(parentId, list);
                }
                list.add(groupInfo);
            }
        }
    }

    public boolean isLoadingAllGroup() {
        return loadingAllGroup;
    }

    public synchronized GroupInfo getGroup(String groupId) {
        // A null id gives null here, not a root as in getChildGroups.
        return groupId == null ? null : groups.get(groupId);
    }

    /**
     * The groups directly under groupId; an empty groupId gives the root groups.
     */
    public synchronized List<GroupInfo> getChildGroups(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            // Copies are returned so callers can sort them, as GroupModuleImpl does, without
            // touching the held lists.
            return new ArrayList<>(roots);
        }
        List<GroupInfo> list = children.get(groupId);
        return list == null ? new ArrayList<GroupInfo>() : new ArrayList<>(list);
    }

    public synchronized List<GroupInfo> getAllGroups() {
        return new ArrayList<>(groups.values());
    }
}

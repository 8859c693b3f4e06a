package com.android.business.group;

import com.android.business.cusfilter.ICustomMatcher;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MatchDataInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * The organisation tree: groups loaded from the platform, with the devices and channels they hold.
 * treeType is the tree type code ("1" preview, "2" playback, ...).
 */
public interface GroupModuleInterface {

    boolean isLoadingAllGroup();

    void reloadAllGroup(boolean clearDevices) throws BusinessException;

    GroupInfo getGroupInfo(String groupId) throws BusinessException;

    GroupInfo getRootGroupInfo(String treeType) throws BusinessException;

    boolean isNeedPreLoadDevices(String groupId);

    void checkAndLoadDevicesByGroupId(String groupId) throws BusinessException;

    /**
     * One page of a group's direct children (sub groups first, then devices or channels), starting
     * after lastData.
     */
    List<DataInfo> getGroupTreePageData(String treeType, String groupId, DataInfo lastData, int pageSize) throws BusinessException;

    /**
     * One page of the devices (or channels, when the tree shows no device nodes) in the group and
     * all groups below it, starting after lastData.
     */
    List<DataInfo> getGroupPageDevOrChlDepth(String treeType, String groupId, DataInfo lastData, int pageSize) throws BusinessException;

    List<ChannelInfo> getCustomTreeChannelListOfDev(String treeType, String deviceId) throws BusinessException;

    List<MatchDataInfo> searchAllGroupDepth(String keyword, String treeType) throws BusinessException;

    List<MatchDataInfo> searchAllDevicesDepth(String keyword, String treeType, String treeTypeName) throws BusinessException;

    List<MatchDataInfo> searchAllChannelsDepth(String keyword, String treeType, boolean onlineOnly) throws BusinessException;

    void addGroupTreeFilter(String key, boolean showDev, ICustomMatcher matcher);
}

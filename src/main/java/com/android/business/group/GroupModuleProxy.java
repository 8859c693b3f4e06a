/*
 * Singleton facade that forwards six calls unchanged to the GroupModuleImpl singleton: root
 * lookup, a device's channel list, the three depth searches and filter registration. Because both
 * are singletons, every caller of the proxy shares the same group state.
 */
package com.android.business.group;

import com.android.business.cusfilter.ICustomMatcher;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MatchDataInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Process-wide facade over the group module.
 */
public class GroupModuleProxy {
    /**
     * Bound once, at construction. The field is typed by the interface, yet the proxy exposes only
     * six of its methods.
     */
    private final GroupModuleInterface mGroupModule = GroupModuleImpl.getInstance();

    /**
     * Holder class: the proxy is created on the first getInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    private static class Instance {
        static GroupModuleProxy instance = new GroupModuleProxy();
    }

    public static GroupModuleProxy getInstance() {
        return Instance.instance;
    }

    public GroupInfo getRootGroupInfo(String treeType) throws BusinessException {
        return mGroupModule.getRootGroupInfo(treeType);
    }

    public List<ChannelInfo> getCustomTreeChannelListOfDev(String treeType, String deviceId) throws BusinessException {
        return mGroupModule.getCustomTreeChannelListOfDev(treeType, deviceId);
    }

    public List<MatchDataInfo> searchAllGroupDepth(String keyword, String treeType) throws BusinessException {
        return mGroupModule.searchAllGroupDepth(keyword, treeType);
    }

    public List<MatchDataInfo> searchAllDevicesDepth(String keyword, String treeType, String treeTypeName) throws BusinessException {
        return mGroupModule.searchAllDevicesDepth(keyword, treeType, treeTypeName);
    }

    public List<MatchDataInfo> searchAllChannelsDepth(String keyword, String treeType, boolean onlineOnly) throws BusinessException {
        return mGroupModule.searchAllChannelsDepth(keyword, treeType, onlineOnly);
    }

    public void addGroupTreeFilter(String key, boolean showDev, ICustomMatcher matcher) {
        mGroupModule.addGroupTreeFilter(key, showDev, matcher);
    }
}

/*
 * Singleton front for channel lookups. Each method forwards unchanged to the ChannelModuleImpl
 * singleton, so the results and exceptions are the impl's.
 */
package com.android.business.device;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * Process-wide facade over the channel module.
 */
public class ChannelModuleProxy {
    private final ChannelModuleImpl mChannelModule = ChannelModuleImpl.getInstance();

    /**
     * Holder class: the instance is built on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class Instance {
        static ChannelModuleProxy instance = new ChannelModuleProxy();
    }

    public static ChannelModuleProxy getInstance() {
        return Instance.instance;
    }

    /**
     * Returns null for a channel that is not in the cache, whereas getChannelBySn throws
     * BusinessException(5) in that case.
     */
    public ChannelInfo getChannel(String channelId) throws BusinessException {
        return mChannelModule.getChannel(channelId);
    }

    public ChannelInfo getChannelBySn(String snCode) throws BusinessException {
        return mChannelModule.getChannelBySN(snCode);
    }

    public List<ChannelInfo> getChannelList(String deviceId) throws BusinessException {
        return mChannelModule.getChannelList(deviceId);
    }

    public List<ChannelInfo> getCameraChannelListById(String deviceId) throws BusinessException {
        return mChannelModule.getCameraChannelListById(deviceId);
    }

    /**
     * Returns an empty string, not null, when the channel is unknown or belongs to another device.
     */
    public String getChannelUuid(String deviceId, String channelId) throws BusinessException {
        return mChannelModule.getChannelUuid(deviceId, channelId);
    }

    public DeviceInfo getDevicByChnlID(String channelId) throws BusinessException {
        return mChannelModule.getDevicByChnlID(channelId);
    }
}

package com.android.business.device;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.TemperatureInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel queries over the device cache; PTZ presets and temperature go to the data adapter.
 */
public class ChannelModuleImpl {

    private static class Instance {
        static ChannelModuleImpl instance = new ChannelModuleImpl();
    }

    public static ChannelModuleImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Returns null when the channel is not loaded.
     */
    public ChannelInfo getChannel(String channelId) throws BusinessException {
        return ChannelFactory.getInstance().getChannel(channelId);
    }

    /**
     * Throws BusinessException(5) when the channel is not loaded.
     */
    public ChannelInfo getChannelBySN(String snCode) throws BusinessException {
        ChannelInfo channel = ChannelFactory.getInstance().getChannelBySn(snCode);
        if (channel == null) {
            throw new BusinessException(5);
        }
        return channel;
    }

    /**
     * The device's channels in index order; throws BusinessException(5) for an unknown device.
     */
    public List<ChannelInfo> getChannelList(String deviceId) throws BusinessException {
        return DeviceFactory.getInstance().getDevice(deviceId).getChnlList().toInfoList();
    }

    public List<String> getChannelIdList(String deviceId) throws BusinessException {
        return DeviceFactory.getInstance().getDevice(deviceId).getChnlList().toIdList();
    }

    public List<ChannelInfo> getCameraChannelListById(String deviceId) throws BusinessException {
        List<ChannelInfo> cameras = new ArrayList<ChannelInfo>();
        for (ChannelInfo channel : getChannelList(deviceId)) {
            if (Device.isCamera(channel)) {
                cameras.add(channel);
            }
        }
        return cameras;
    }

    /**
     * The loaded channels among the ids, in id order; unknown ids are left out.
     */
    public List<ChannelInfo> getChannelInfos(List<String> channelIds) throws BusinessException {
        List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
        for (String id : channelIds) {
            ChannelInfo channel = ChannelFactory.getInstance().getChannel(id);
            if (channel != null) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * The channel's uuid when it is loaded and belongs to the device, else "".
     */
    public String getChannelUuid(String deviceId, String channelId) throws BusinessException {
        ChannelInfo channel = ChannelFactory.getInstance().getChannel(channelId);
        if (channel == null || !channel.getDeviceUuid().equals(deviceId)) {
            return "";
        }
        return channel.getUuid();
    }

    /**
     * The device of a loaded channel; throws BusinessException(5) when either is unknown.
     */
    public DeviceInfo getDevicByChnlID(String channelId) throws BusinessException {
        ChannelInfo channel = ChannelFactory.getInstance().getChannel(channelId);
        if (channel == null) {
            throw new BusinessException(5);
        }
        return DeviceFactory.getInstance().getDevice(channel.getDeviceUuid()).mData;
    }

    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
        return DataAdapterImpl.getInstance().queryPtzPrePoints(channelId);
    }

    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int code, String name)
            throws BusinessException {
        return DataAdapterImpl.getInstance().operatePtzPrePoint(operation, channelId, code, name, "");
    }

    public TemperatureInfo getPointTemperature(int type, int index, String channelId, float left, float top, float right, float bottom)
            throws BusinessException {
        return DataAdapterImpl.getInstance().getPointTemperature(type, index, channelId, left, top, right, bottom);
    }
}

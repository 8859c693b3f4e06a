/*
 * Serializable pair of one DeviceInfo and the ChannelInfo list that comes with it, used as the
 * element type of DeviceWithChannelList.
 */
package com.android.business.common;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;
import java.io.Serializable;
import java.util.List;

public class DeviceWithChannelListBean implements Serializable {
    private DeviceInfo deviceInfo;
    /**
     * Stored as given; nothing here checks that each channel belongs to deviceInfo.
     */
    private List<ChannelInfo> channelList;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public List<ChannelInfo> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelInfo> channelList) {
        this.channelList = channelList;
    }
}

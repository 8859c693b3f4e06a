/*
 * Serializable wrapper around a list of device-with-channels entries, the type
 * DeviceDataSource.getDeviceList returns.
 */
package com.android.business.common;

import java.io.Serializable;
import java.util.List;

public class DeviceWithChannelList implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<DeviceWithChannelListBean> devWithChannelList;

    public List<DeviceWithChannelListBean> getDevWithChannelList() {
        return devWithChannelList;
    }

    public void setDevWithChannelList(List<DeviceWithChannelListBean> devWithChannelList) {
        this.devWithChannelList = devWithChannelList;
    }
}

package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a user-defined tree (the user's view, the parking lots): its sub-groups, devices and
 * channels.
 */
public class CustomGroup extends GroupInfo {

    public List<CustomGroup> groupList;
    public List<CustomDevice> deviceList;
    public List<CustomChannel> channelList;

    /** the children in tree order: sub-groups, then devices, then channels */
    public List<DataInfo> getDataList() {
        List<DataInfo> dataList = new ArrayList<>();
        if (groupList != null) {
            dataList.addAll(groupList);
        }
        if (deviceList != null) {
            dataList.addAll(deviceList);
        }
        if (channelList != null) {
            dataList.addAll(channelList);
        }
        return dataList;
    }
}

package com.android.business.entity;

import java.util.List;

/**
 * A device of a user-defined tree, holding its channels.
 */
public class CustomDevice extends DeviceInfo {

    public List<CustomChannel> channelList;

    public List<CustomChannel> getChannelList() {
        return channelList;
    }
}

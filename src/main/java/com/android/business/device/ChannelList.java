/*
 * ArrayList of ChannelInfo that converts either to a plain ArrayList copy or to its channel uuids
 * in list order.
 */
package com.android.business.device;

import com.android.business.entity.ChannelInfo;

import java.util.ArrayList;

/**
 * Channels of a device or of the whole cache.
 */
public class ChannelList extends ArrayList<ChannelInfo> {

    public ArrayList<ChannelInfo> toInfoList() {
        // Shallow copy: the list is new, but the channel objects are shared.
        return new ArrayList<ChannelInfo>(this);
    }

    public ArrayList<String> toIdList() {
        ArrayList<String> ids = new ArrayList<String>();
        for (ChannelInfo channel : this) {
            ids.add(channel.getUuid());
        }
        return ids;
    }
}

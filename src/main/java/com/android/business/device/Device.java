package com.android.business.device;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;

import java.util.Collections;
import java.util.Comparator;

/**
 * A device of the cache: its data and the channels loaded with it, kept in channel index order.
 */
public class Device {
    public DeviceInfo mData;
    private ChannelList mChnlList = new ChannelList();

    public Device(DeviceInfo data) {
        mData = data;
    }

    public String getId() {
        return mData.getUuid();
    }

    public ChannelList getChnlList() {
        return mChnlList;
    }

    public void addChannel(ChannelInfo channel) {
        if (channel.getDeviceUuid() == null) {
            channel.setDeviceUuid(getId());
        }
        mChnlList.add(channel);
    }

    public void sort() {
        Collections.sort(mChnlList, new Comparator<ChannelInfo>() {
            @Override
            public int compare(ChannelInfo c1, ChannelInfo c2) {
                return Integer.compare(c1.getIndex(), c2.getIndex());
            }
        });
    }

    /**
     * Drops the device's channels from the channel factory too.
     */
    public void clear() {
        for (ChannelInfo channel : mChnlList) {
            ChannelFactory.getInstance().remove(channel.getUuid());
        }
        mChnlList.clear();
    }

    /**
     * Empties only the device's own list; the channel objects stay in the factory, so holders of
     * them keep valid references until they are created again.
     */
    public void clearWithoutChannels() {
        mChnlList.clear();
    }

    public boolean hasRealRightsChannel() {
        return hasRightsChannel(1L, false);
    }

    public boolean hasPlayBackRightsChannel() {
        return hasRightsChannel(2L, false);
    }

    /**
     * A camera channel with preview or playback rights.
     */
    public boolean hasVideoRightsChannel() {
        return hasRightsChannel(1L | 2L, true);
    }

    private boolean hasRightsChannel(long rightsMask, boolean cameraOnly) {
        for (ChannelInfo channel : mChnlList) {
            if (cameraOnly && !isCamera(channel)) {
                continue;
            }
            if ((channel.getRights() & rightsMask) != 0) {
                return true;
            }
        }
        return false;
    }

    static boolean isCamera(ChannelInfo channel) {
        return channel.getCategory() == ChannelInfo.ChannelCategory.videoInputChannel
                || channel.getCategory() == ChannelInfo.ChannelCategory.mixInputChannel;
    }
}

package com.android.business.device;

import com.android.business.entity.ChannelInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds every loaded channel by its uuid.
 */
public class ChannelFactory {
    private final Map<String, ChannelInfo> mChannels = new LinkedHashMap<String, ChannelInfo>();

    private static class Instance {
        static ChannelFactory instance = new ChannelFactory();
    }

    public static ChannelFactory getInstance() {
        return Instance.instance;
    }

    /**
     * Registers the channel, replacing one with the same uuid, and returns it.
     */
    public synchronized ChannelInfo create(ChannelInfo channel) {
        mChannels.put(channel.getUuid(), channel);
        return channel;
    }

    /**
     * Returns null when no channel has this uuid.
     */
    public synchronized ChannelInfo getChannel(String id) {
        return id == null ? null : mChannels.get(id);
    }

    /**
     * Returns null when no channel has this sn code.
     */
    public synchronized ChannelInfo getChannelBySn(String snCode) {
        if (snCode == null) {
            return null;
        }
        ChannelInfo channel = mChannels.get(snCode);
        if (channel != null && snCode.equals(channel.getChnSncode())) {
            return channel;
        }
        for (ChannelInfo c : mChannels.values()) {
            if (snCode.equals(c.getChnSncode())) {
                return c;
            }
        }
        return null;
    }

    public synchronized ChannelList getAllChannelList() {
        ChannelList list = new ChannelList();
        list.addAll(mChannels.values());
        return list;
    }

    public synchronized void remove(String id) {
        mChannels.remove(id);
    }

    public synchronized void clear() {
        mChannels.clear();
    }
}

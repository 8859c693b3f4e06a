package com.android.business.groupsource.builder;

import com.android.business.entity.ChannelInfo;

/**
 * Checks channels against the live-view (real-time preview) right, bit 1 of the channel's rights.
 */
public class RealGroupChecker {

    public boolean channelHasRight(ChannelInfo channelInfo) {
        return (channelInfo.getRights() & 1) != 0;
    }
}

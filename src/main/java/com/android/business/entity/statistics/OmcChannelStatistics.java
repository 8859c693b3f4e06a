/*
 * Channel totals for one channel type: its code and name, the total count and the online count,
 * all strings behind plain accessors.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class OmcChannelStatistics implements Serializable {
    private String channelType;
    private String channelTypeName;
    private String channelCount;
    /**
     * A string, so nothing keeps it at or below channelCount. Parse both before comparing them or
     * working out an offline figure.
     */
    private String onlineChannelCount;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelTypeName() {
        return channelTypeName;
    }

    public void setChannelTypeName(String channelTypeName) {
        this.channelTypeName = channelTypeName;
    }

    public String getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
    }

    public String getOnlineChannelCount() {
        return onlineChannelCount;
    }

    public void setOnlineChannelCount(String onlineChannelCount) {
        this.onlineChannelCount = onlineChannelCount;
    }
}

/*
 * Holds one alarm-host area record: its identifiers and name, three status values kept as raw
 * strings, and the partitions it belongs to as PartitionInfo entries. Getters and setters read and
 * write the fields directly, with no checks or conversion, so a stored value comes back unchanged.
 */
package com.android.business.entity.alarmhost;

import java.io.Serializable;
import java.util.List;

public class DefenceAreasInfo implements Serializable {
    private String id;
    private String channelId;
    private String defenceAreaName;
    private String bypassStatus;
    private String faultStatus;
    private String realTimeStatus;
    /**
     * Stays null until setPartitionInfos runs, because nothing here creates an empty list, so
     * readers must handle null as well as an empty list.
     */
    private List<PartitionInfo> partitionInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDefenceAreaName() {
        return defenceAreaName;
    }

    public void setDefenceAreaName(String defenceAreaName) {
        this.defenceAreaName = defenceAreaName;
    }

    public String getBypassStatus() {
        return bypassStatus;
    }

    public void setBypassStatus(String bypassStatus) {
        this.bypassStatus = bypassStatus;
    }

    public String getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(String faultStatus) {
        this.faultStatus = faultStatus;
    }

    public String getRealTimeStatus() {
        return realTimeStatus;
    }

    public void setRealTimeStatus(String realTimeStatus) {
        this.realTimeStatus = realTimeStatus;
    }

    public List<PartitionInfo> getPartitionInfos() {
        return partitionInfos;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getPartitionInfos.
     */
    public void setPartitionInfos(List<PartitionInfo> partitionInfos) {
        this.partitionInfos = partitionInfos;
    }
}

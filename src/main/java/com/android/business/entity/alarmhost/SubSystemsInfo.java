/*
 * Describes one subsystem: an identifier, a name, two status strings, a list of PartitionInfo and
 * a list of DefenceAreasInfo. Each of those areas holds its own partition list in turn. Values are
 * stored and returned as given, with no parsing or checks.
 */
package com.android.business.entity.alarmhost;

import java.io.Serializable;
import java.util.List;

public class SubSystemsInfo implements Serializable {
    private String id;
    private String subSystemName;
    private String status;
    private String alarmStatus;
    private List<PartitionInfo> partitionInfos;
    /**
     * Null until it is set. Code that walks from subsystem to area to partition must guard each
     * level against a null list.
     */
    private List<DefenceAreasInfo> defenceAreasInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubSystemName() {
        return subSystemName;
    }

    public void setSubSystemName(String subSystemName) {
        this.subSystemName = subSystemName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public List<PartitionInfo> getPartitionInfos() {
        return partitionInfos;
    }

    public void setPartitionInfos(List<PartitionInfo> partitionInfos) {
        this.partitionInfos = partitionInfos;
    }

    public List<DefenceAreasInfo> getDefenceAreasInfos() {
        return defenceAreasInfos;
    }

    /**
     * Stores the passed list by reference rather than copying it.
     */
    public void setDefenceAreasInfos(List<DefenceAreasInfo> defenceAreasInfos) {
        this.defenceAreasInfos = defenceAreasInfos;
    }
}

/*
 * Pairs a partition identifier with its name, both strings. It is the element type of the
 * partition lists in DefenceAreasInfo and SubSystemsInfo, and being Serializable lets those lists
 * serialize with their owners.
 */
package com.android.business.entity.alarmhost;

import java.io.Serializable;

public class PartitionInfo implements Serializable {
    private String partitionId;
    private String partitionName;

    public String getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(String partitionId) {
        this.partitionId = partitionId;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }
}

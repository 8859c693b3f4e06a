/*
 * Disk capacity figures in a local group and a net group. Each group holds used and total values,
 * as strings, for video, picture, incident and other storage.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class OmcDiskStatistics implements Serializable {
    public LocalDiskStatistics localDiskStatistics;
    public NetDiskStatistics netDiskStatistics;

    /**
     * A static nested class, so it can be created without an OmcDiskStatistics instance.
     * NetDiskStatistics has the same eight fields but is a separate type.
     */
    public static class LocalDiskStatistics implements Serializable {
        public String videoCapacityUsed;
        public String videoCapacityTotal;
        public String pictureCapacityUsed;
        public String pictureCapacityTotal;
        public String incidentCapacityUsed;
        public String incidentCapacityTotal;
        public String otherCapacityUsed;
        public String otherCapacityTotal;
    }

    public static class NetDiskStatistics implements Serializable {
        public String videoCapacityUsed;
        public String videoCapacityTotal;
        public String pictureCapacityUsed;
        public String pictureCapacityTotal;
        public String incidentCapacityUsed;
        public String incidentCapacityTotal;
        public String otherCapacityUsed;
        public String otherCapacityTotal;
    }
}

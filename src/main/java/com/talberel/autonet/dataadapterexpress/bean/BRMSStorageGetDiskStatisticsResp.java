/*
 * Splits disk statistics under data into a local half and a network half. Each half breaks
 * capacity into video, picture, incident and other entries of type StatisticsCapacityInfo. The two
 * nested half classes declare identical fields, so code that reads one side can read the other the
 * same way.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMSStorageGetDiskStatisticsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public LocalDiskStatisticsBean localDiskStatistics;
        public NetDiskStatisticsBean netDiskStatistics;

        public static class LocalDiskStatisticsBean {
            public StatisticsCapacityInfo videoCapacity;
            public StatisticsCapacityInfo pictureCapacity;
            public StatisticsCapacityInfo incidentCapacity;
            public StatisticsCapacityInfo otherCapacity;
        }

        public static class NetDiskStatisticsBean {
            public StatisticsCapacityInfo videoCapacity;
            public StatisticsCapacityInfo pictureCapacity;
            public StatisticsCapacityInfo incidentCapacity;
            public StatisticsCapacityInfo otherCapacity;
        }
    }
}

/*
 * Models one page of zones under data.pageData. Each zone carries its id, its deviceCode, its
 * name, bypass, fault and real-time status strings, and a list of partitions by id and name.
 * Unlike ExpressPageResp, no total count is kept.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostGetPageZonesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String zoneId;
            public String deviceCode;
            public String zoneName;
            public String bypassStatus;
            public String faultStatus;
            public String realTimeStatus;
            public List<PartitionsBean> partitions;

            public static class PartitionsBean {
                public String partitionId;
                public String partitionName;
            }
        }
    }
}

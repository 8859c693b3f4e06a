/*
 * Nests results three levels deep: data holds results, and each result gives an area id, name, arm
 * status and alarm status, plus its partitions by id and name.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchGetDeviceAreasResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String areaId;
            public String areaName;
            public String armStatus;
            public String alarmStatus;
            public List<PartitionsBean> partitions;

            public static class PartitionsBean {
                public String partitionId;
                public String partitionName;
            }
        }
    }
}

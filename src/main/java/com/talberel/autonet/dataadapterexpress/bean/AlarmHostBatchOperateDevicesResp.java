/*
 * Same shape as the area batch reply: code, desc, and data listing failed results that each carry
 * a single deviceCode.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchOperateDevicesResp {
    public int code;
    public String desc;
    public DataBean data;

    public static class DataBean {
        public List<FailedResultsBean> failedResults;

        public static class FailedResultsBean {
            public String deviceCode;
        }
    }
}

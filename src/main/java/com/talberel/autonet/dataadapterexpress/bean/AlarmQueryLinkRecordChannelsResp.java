/*
 * Lists one entry per channel under data.results, with its stream type, record time, pre-record
 * time and alarm record position, all kept as strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmQueryLinkRecordChannelsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String channelId;
            public String streamType;
            public String recordTime;
            public String preRecordTime;
            public String alarmRecordPosition;
        }
    }
}

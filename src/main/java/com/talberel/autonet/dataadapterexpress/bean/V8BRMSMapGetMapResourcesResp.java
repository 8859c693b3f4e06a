/*
 * Holds an int result code and a results list of map channels, each with camera type, ids, status,
 * name and gpsX and gpsY, all as Strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMSMapGetMapResourcesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String cameraType;
            public String channelId;
            public String gpsX;
            public String gpsY;
            public String deviceCode;
            public String status;
            public String channelName;
        }
    }
}

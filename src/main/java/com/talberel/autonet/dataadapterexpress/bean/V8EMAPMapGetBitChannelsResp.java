/*
 * Holds an int result code and a results list of map channels; unlike
 * V8BRMSMapGetMapResourcesResp, unitType and status are ints and gpsX and gpsY are doubles.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8EMAPMapGetBitChannelsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String mapId;
            public int unitType;
            public String channelId;
            public double gpsX;
            public double gpsY;
            public String deviceCode;
            public int status;
            public String cameraType;
            public String channelName;
        }
    }
}

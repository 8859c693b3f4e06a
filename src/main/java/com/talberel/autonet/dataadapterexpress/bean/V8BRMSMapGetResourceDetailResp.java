/*
 * Holds an int result code and one data object for a single map resource: coordinates, map id,
 * device and channel details, and org code, all Strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMSMapGetResourceDetailResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String gpsX;
        public String gpsY;
        public String mapId;
        public String cameraType;
        public String deviceCode;
        public String status;
        public String manufacturerName;
        public String deviceType;
        public String channelName;
        public String orgCode;
    }
}

/*
 * Holds an int result code and one data object that describes a single alarm host.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostqueryResp {
    public int code;
    public DataBean data;

    /**
     * Every count, status, percentage and time arrives as a String, so a caller needing a number,
     * such as a channel count, has to parse it.
     */
    public static class DataBean {
        public String alarmInChannelCount;
        public String alarmOutChannelCount;
        public String alarmOutputControl;
        public String alarmStatus;
        public String batteryStatus;
        public String chargePercent;
        public String deviceCode;
        public String deviceName;
        public String deviceStatus;
        public String deviceTime;
        public String encoderChannelCount;
        public String powerStatus;
        public String softVersion;
    }
}

/*
 * Carries the shared client envelope and a DataBean with a device code, input data and the
 * optional string. None of these fields has a setter, so every value is assigned directly.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class DMSDeviceTransportDataParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public DMSDeviceTransportDataParam.DataBean data;

    public static class DataBean {
        public String optional;
        public String deviceCode;
        public String inputData;
    }
}

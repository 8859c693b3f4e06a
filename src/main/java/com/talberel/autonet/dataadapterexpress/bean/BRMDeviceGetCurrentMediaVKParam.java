/*
 * Uses the shared envelope of client MAC, push id, client type, project and method, with a
 * DataBean that names one device code beside the optional string. Data and both payload fields
 * have plain setters that only assign.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMDeviceGetCurrentMediaVKParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMDeviceGetCurrentMediaVKParam.DataBean data;

    public void setData(BRMDeviceGetCurrentMediaVKParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String deviceCode;

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

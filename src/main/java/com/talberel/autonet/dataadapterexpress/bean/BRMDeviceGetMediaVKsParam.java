/*
 * Carries a device code and a start and end date inside the shared envelope of client MAC, push
 * id, client type, project and method. The DataBean holds these beside the optional string, all as
 * strings with plain setters. The dates are passed as text, so their format is left to the caller.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMDeviceGetMediaVKsParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMDeviceGetMediaVKsParam.DataBean data;

    public void setData(BRMDeviceGetMediaVKsParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String deviceCode;
        public String endDate;
        public String startDate;

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}

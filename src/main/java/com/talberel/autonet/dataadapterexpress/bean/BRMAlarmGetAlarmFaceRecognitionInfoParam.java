/*
 * Wraps a DataBean payload in an envelope of client MAC, push id, client type, project and method
 * strings. The payload names an alarm by code, date and device code beside the optional string,
 * and its setters only assign. The envelope strings have no setters and are assigned directly,
 * while data goes through setData.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMAlarmGetAlarmFaceRecognitionInfoParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMAlarmGetAlarmFaceRecognitionInfoParam.DataBean data;

    public void setData(BRMAlarmGetAlarmFaceRecognitionInfoParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String alarmCode;
        public String alarmDate;
        public String deviceCode;

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public void setAlarmDate(String alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

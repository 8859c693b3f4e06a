/*
 * Uses the same client-and-method envelope as the face recognition request. Its DataBean carries
 * only an alarm code and the optional string. The envelope strings are assigned directly, while
 * data and both payload fields have plain setters.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMAlarmGetAlarmProceduresParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMAlarmGetAlarmProceduresParam.DataBean data;

    public void setData(BRMAlarmGetAlarmProceduresParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String alarmCode;

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

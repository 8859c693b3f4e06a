/*
 * Uses the shared envelope of client MAC, push id, client type, project and method, with a
 * DataBean carrying a locale and the optional string, each set through its own setter.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMAlarmGetAlarmTypesParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMAlarmGetAlarmTypesParam.DataBean data;

    public void setData(BRMAlarmGetAlarmTypesParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String locale;

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

/*
 * Same envelope as the e-map info request: client strings, project and method, plus a DataBean
 * whose only field is the optional string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMConfigGetMqConfigParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMConfigGetMqConfigParam.DataBean data;

    public void setData(BRMConfigGetMqConfigParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

/*
 * Carries only the shared envelope of client MAC, push id, client type, project and method, plus a
 * DataBean whose sole field is the optional string, set via setOptional.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMConfigGetEmapInfoParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMConfigGetEmapInfoParam.DataBean data;

    public void setData(BRMConfigGetEmapInfoParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

/*
 * Uses the shared envelope of client MAC, push id, client type, project and method, with a
 * DataBean that names one resource id beside the optional string. Both payload fields have plain
 * setters.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMUserGetRightUsersParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMUserGetRightUsersParam.DataBean data;

    public void setData(BRMUserGetRightUsersParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String resourceId;

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}

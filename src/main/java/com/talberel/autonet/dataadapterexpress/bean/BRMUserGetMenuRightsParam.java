/*
 * Uses the shared envelope of client MAC, push id, client type, project and method, with a
 * DataBean that holds a menu type, the optional string and a capitalized From field. Only menuType
 * and optional have setters, so From has to be assigned directly.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMUserGetMenuRightsParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMUserGetMenuRightsParam.DataBean data;

    public void setData(BRMUserGetMenuRightsParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String menuType;
        public String From;

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}

/*
 * Carries client identity fields, a project and a method name, and a nested data object with a
 * fileName and an optional string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMUserGetUserDataParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public V8BRMUserGetUserDataParam.DataBean data;

    public static class DataBean {
        public String fileName;
        public String optional;
    }
}

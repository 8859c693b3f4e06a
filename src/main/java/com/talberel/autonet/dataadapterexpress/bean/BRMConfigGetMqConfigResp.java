/*
 * Holds an int code and, under data, the mqtt, addr and password strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMConfigGetMqConfigResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String mqtt;
        public String addr;
        public String password;
    }
}

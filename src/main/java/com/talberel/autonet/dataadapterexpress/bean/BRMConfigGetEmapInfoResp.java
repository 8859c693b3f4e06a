/*
 * Returns a single addr string nested under data.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMConfigGetEmapInfoResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String addr;
    }
}

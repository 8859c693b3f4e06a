/*
 * Holds, under data, one entry with algorithm, createDate, vkId and vkValue strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMDeviceGetCurrentMediaVKResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String algorithm;
        public String createDate;
        public String vkId;
        public String vkValue;
    }
}

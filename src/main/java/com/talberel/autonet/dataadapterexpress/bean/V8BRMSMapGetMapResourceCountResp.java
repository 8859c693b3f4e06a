/*
 * Holds an int result code and one resourceCount, kept as a String.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMSMapGetMapResourceCountResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String resourceCount;
    }
}

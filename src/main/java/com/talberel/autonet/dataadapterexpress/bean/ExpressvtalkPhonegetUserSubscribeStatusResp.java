/*
 * Holds an int result code and a data object with one subscribe status string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhonegetUserSubscribeStatusResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String subscribeStatus;
    }
}

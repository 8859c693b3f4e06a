/*
 * Holds a data object with one sipId string, plus an int result code.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhoneregisterResp {
    public DataBean data;
    public int code;

    public static class DataBean {
        public String sipId;
    }
}

/*
 * Holds an int result code and a data object with one new version string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhonecheckUpdateResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String newVersion;
    }
}

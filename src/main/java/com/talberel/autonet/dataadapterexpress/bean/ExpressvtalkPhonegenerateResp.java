/*
 * Holds an int result code and a data object with a secretKey and a secretVector string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhonegenerateResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String secretKey;
        public String secretVector;
    }
}

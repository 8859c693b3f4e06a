/*
 * Holds an int code and a nested DataBean carrying a token; data stays null unless assigned.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserUpdateSessionResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String token;
    }
}

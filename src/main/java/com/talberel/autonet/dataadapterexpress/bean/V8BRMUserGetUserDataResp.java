/*
 * Holds an int result code and a data object whose fileData is one String.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMUserGetUserDataResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String fileData;

        public static class FileDataBean {

        }
    }
}

/*
 * Holds an int result code and a data object with one service port string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressservergetServiceResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String servicePort;
    }
}

/*
 * Returns a single outputData string nested under data.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class DMSDeviceTransportDataResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String outputData;
    }
}

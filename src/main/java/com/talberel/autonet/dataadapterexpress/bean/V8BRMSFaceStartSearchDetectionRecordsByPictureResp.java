/*
 * Holds an int result code and a data object with a single session string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMSFaceStartSearchDetectionRecordsByPictureResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String session;
    }
}

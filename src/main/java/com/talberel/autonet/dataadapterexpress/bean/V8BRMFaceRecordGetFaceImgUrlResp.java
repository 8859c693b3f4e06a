/*
 * Holds an int result code and a results list that pairs each id with an image url string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRecordGetFaceImgUrlResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String id;
            public String url;
        }
    }
}

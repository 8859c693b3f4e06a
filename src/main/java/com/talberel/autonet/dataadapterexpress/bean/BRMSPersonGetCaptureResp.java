/*
 * Lists captures under data.pageData, each with an id, faceImageUrl, channelName and captureTime
 * string; no total count is kept.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMSPersonGetCaptureResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String id;
            public String faceImageUrl;
            public String channelName;
            public String captureTime;
        }
    }
}

/*
 * Holds an int result code and a data object whose pageData list gives each access record's id,
 * capture image URL, channel name and alarm time.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class OBMSAccessRecordGetPageAccessRecordsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String id;
            public String captureImageUrl;
            public String channelName;
            public String alarmTime;
        }
    }
}

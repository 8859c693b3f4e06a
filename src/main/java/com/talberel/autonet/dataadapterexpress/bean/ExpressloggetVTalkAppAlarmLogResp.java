/*
 * Holds an int result code and a data object whose pageData list carries one page of alarm log
 * entries.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressloggetVTalkAppAlarmLogResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /**
         * Each entry's time, like every other field, is kept as a plain String rather than a date
         * type.
         */
        public static class PageDataBean {
            public String alarmCode;
            public String channelId;
            public String channelName;
            public String deviceName;
            public String time;
            public String eventType;
            public String subeventType;
        }
    }
}

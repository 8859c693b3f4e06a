/*
 * Holds an int result code and a data object whose pageData list carries one page of call log
 * entries.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressvtalkCallLoggetCallLogListResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /**
         * The raw call and talk times sit beside formatted copies, all kept as Strings.
         */
        public static class PageDataBean {
            public String callNumber;
            public String deviceName;
            public String callTime;
            public String talkTime;
            public String formatTalkTime;
            public String formatCallTime;
            public String callType;
            public String endState;
            public String id;
        }
    }
}

/*
 * Describes a query in the shared envelope of client strings, project and method. Its DataBean
 * combines ordering, paging and search parts beside the optional string. Those three parts are
 * nested classes that DataBean references, and each has public fields with no setters. The search
 * part mixes single strings, such as alarm code, date range, channel and device, with lists for
 * handle status, alarm type and alarm grade, so several values can be sent for each of those.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMAlarmQueryAlarmsParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMAlarmQueryAlarmsParam.DataBean data;

    public void setData(BRMAlarmQueryAlarmsParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public BRMAlarmQueryAlarmsParam.OrderInfoBean orderInfo;
        public BRMAlarmQueryAlarmsParam.PageInfoBean pageInfo;
        public BRMAlarmQueryAlarmsParam.SearchInfoBean searchInfo;

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setOrderInfo(BRMAlarmQueryAlarmsParam.OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setPageInfo(BRMAlarmQueryAlarmsParam.PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setSearchInfo(BRMAlarmQueryAlarmsParam.SearchInfoBean searchInfo) {
            this.searchInfo = searchInfo;
        }
    }

    public static class OrderInfoBean {
        public String orderType;
        public String direction;
    }

    /**
     * Page number and size are strings, not ints, so a value such as page 1 must be given as the
     * text "1".
     */
    public static class PageInfoBean {
        public String pageNo;
        public String pageSize;
    }

    public static class SearchInfoBean {
        public String alarmCode;
        public String endAlarmDate;
        public String startAlarmDate;
        public String channelId;
        public String deviceCode;
        public List<String> handleStatus;
        public String handleUser;
        public List<String> alarmType;
        public List<String> alarmGrade;
    }
}

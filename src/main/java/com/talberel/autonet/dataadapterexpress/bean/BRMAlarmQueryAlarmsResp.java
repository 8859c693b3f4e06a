/*
 * Lists alarms under data.alarms. Each alarm holds its code, date, grade and type, its channel and
 * device by id and name, its handle message, user, date and status, and a picture string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMAlarmQueryAlarmsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<AlarmsBean> alarms;

        public static class AlarmsBean {
            public String alarmCode;
            public String alarmDate;
            public String alarmGrade;
            public String alarmType;
            public String channelId;
            public String handleMessage;
            public String handleUser;
            public String handleDate;
            public String deviceCode;
            public String deviceName;
            public String channelName;
            public String handleStatus;
            public String picture;
        }
    }
}

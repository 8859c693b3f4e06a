/*
 * Lists entries under data.procedures, each holding a handle date, message, user and status as
 * strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMAlarmGetAlarmProceduresResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ProceduresBean> procedures;

        public static class ProceduresBean {
            public String handleDate;
            public String handleMessage;
            public String handleUser;
            public String handleStatus;
        }
    }
}

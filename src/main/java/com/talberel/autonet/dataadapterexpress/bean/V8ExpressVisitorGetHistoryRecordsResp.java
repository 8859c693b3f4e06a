/*
 * Holds an int result code and one page of past visitor records; the names differ from the other
 * visitor replies, with visitorCompany and visitedCompany instead of org names and idNo instead of
 * idNum.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8ExpressVisitorGetHistoryRecordsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String visitorId;
            public String status;
            public String visitorName;
            public String visitorCompany;
            public String visitedName;
            public String visitedCompany;
            public String idType;
            public String idNo;
            public String tel;
            public String email;
            public String expectArrivalTime;
            public String arrivalTime;
            public String expectLeaveTime;
            public String leaveTime;
            public String reason;
            public String remark;
            public String personId;
            public AuthInfoBean authInfo;

            /**
             * A smaller authInfo with only a card number and a face picture, separate from the
             * other visitor AuthInfoBean types.
             */
            public static class AuthInfoBean {
                public String cardNo;
                public String facePicture;
            }
        }
    }
}

/*
 * Holds an int result code and a results list of visitor records. Each record has visitor and
 * visited person details, expected and actual arrival and leave times, plate number, reason and
 * remark. It carries an authInfo block of its own and a rightInfo block whose type comes from
 * V8ExpressVisitorGetVisitorResp.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8ExpressVisitorGetAppUserVisitorRecordsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String visitorId;
            public String status;
            public String source;
            public String createTime;
            public String visitorName;
            public String visitorOrgName;
            public String visitedName;
            public String visitedOrgName;
            public String idType;
            public String idNum;
            public String tel;
            public String email;
            public String expectArrivalTime;
            public String arrivalTime;
            public String expectLeaveTime;
            public String leaveTime;
            public String plateNo;
            public String reason;
            public String remark;
            public String personId;
            /**
             * This AuthInfoBean is its own type: it holds one facePicture string rather than a
             * list, and adds unit, building, room and stage ids.
             */
            public AuthInfoBean authInfo;
            /**
             * Reuses the single-visitor RightInfoBean type, so changing that class also changes
             * the shape of this reply.
             */
            public V8ExpressVisitorGetVisitorResp.DataBean.RightInfoBean rightInfo;

            public static class AuthInfoBean {
                public String cardNo;
                public String facePicture;
                public String unitId;
                public String qrcode;
                public String buildingId;
                public String roomId;
                public String stageId;
                public String passportCardNo;
            }
        }
    }
}

/*
 * Holds an int result code and one visitor's data: identity, contact details, planned and actual
 * arrival and leave times, plate number and reason, plus nested authInfo and rightInfo.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8ExpressVisitorGetVisitorResp {
    public int code;
    public DataBean data;

    /**
     * The page entries of V8ExpressVisitorGetVisitorsResp extend this class, so any field added
     * here also appears in each page entry.
     */
    public static class DataBean {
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
        public AuthInfoBean authInfo;
        public RightInfoBean rightInfo;

        public static class AuthInfoBean {
            public String cardNo;
            public List<String> facePictures;
            public String qrcode;
            public String sipId;
            public String passportCardNo;
        }

        /**
         * V8ExpressVisitorGetAppUserVisitorRecordsResp points to this type directly, so it is
         * shared by more than one reply.
         */
        public static class RightInfoBean {
            public List<String> acsChannelIds;
            public List<String> vtoChannelIds;
            public List<String> positionIds;
        }
    }
}

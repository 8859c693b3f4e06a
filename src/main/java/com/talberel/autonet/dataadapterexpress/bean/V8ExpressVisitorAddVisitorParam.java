/*
 * Builds a request from sixteen plain string fields (status, names, organisations, identity,
 * contact, times, plate, reason, remark) plus an AuthInfoBean and a RightInfoBean. AuthInfoBean
 * holds credential strings and a list of face picture URLs, and RightInfoBean holds three ID
 * lists. getUrlEncodedParam prints one key=value line per top-level field and hands the two nested
 * beans to their toString, which format their lists through listToString. Every field is public
 * and unchecked, and times are plain strings never parsed here, so their format is whatever the
 * caller supplies.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class V8ExpressVisitorAddVisitorParam implements Serializable {

    /**
     * 访客状态
     */
    public String status;
    /**
     * 访客名称
     */
    public String visitorName;
    /**
     * 访客单位
     */
    public String visitorOrgName;
    /**
     * 被访人姓名
     */
    public String visitedName;
    /**
     * 被访人单位
     */
    public String visitedOrgName;
    /**
     * 证件类型
     */
    public String idType;
    /**
     * 证件号码
     */
    public String idNum;
    /**
     * 手机号码
     */
    public String tel;
    /**
     * Email地址
     */
    public String email;
    /**
     * 预计到达时间
     */
    public String expectArrivalTime;
    /**
     * 实际到达时间
     */
    public String arrivalTime;
    /**
     * 预计离开时间
     */
    public String expectLeaveTime;
    /**
     * 实际离开时间
     */
    public String leaveTime;
    /**
     * 车牌号
     */
    public String plateNo;
    /**
     * 到访事由
     */
    public String reason;
    /**
     * 备注信息
     */
    public String remark;
    /**
     * 访客授权信息
     */
    public AuthInfoBean authInfo;
    /**
     * 访客门禁授权信息
     */
    public RightInfoBean rightInfo;

    /**
     * Leaves all eighteen fields null. Callers fill them through setters or direct field writes.
     */
    public V8ExpressVisitorAddVisitorParam() {
    }

    /**
     * Getters are pure pass-throughs to the public fields with no copying, so a returned bean or
     * list is the same object this request holds.
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getExpectArrivalTime() {
        return expectArrivalTime;
    }

    public String getExpectLeaveTime() {
        return expectLeaveTime;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getIdType() {
        return idType;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public RightInfoBean getRightInfo() {
        return rightInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Emits eighteen newline-ended lines in field order. Null strings print as null, a null bean
     * prints null, and a set bean prints its braced toString, e.g.
     * rightInfo={acsChannelIds:[c1],vtoChannelIds:[],positionIds:[]}.
     */
    public String getUrlEncodedParam(){
        StringBuilder sb = new StringBuilder();
        sb.append("status=").append(status).append("\n");
        sb.append("visitorName=").append(visitorName).append("\n");
        sb.append("visitorOrgName=").append(visitorOrgName).append("\n");
        sb.append("visitedName=").append(visitedName).append("\n");
        sb.append("visitedOrgName=").append(visitedOrgName).append("\n");
        sb.append("idType=").append(idType).append("\n");
        sb.append("idNum=").append(idNum).append("\n");
        sb.append("tel=").append(tel).append("\n");
        sb.append("email=").append(email).append("\n");
        sb.append("expectArrivalTime=").append(expectArrivalTime).append("\n");
        sb.append("arrivalTime=").append(arrivalTime).append("\n");
        sb.append("expectLeaveTime=").append(expectLeaveTime).append("\n");
        sb.append("leaveTime=").append(leaveTime).append("\n");
        sb.append("plateNo=").append(plateNo).append("\n");
        sb.append("reason=").append(reason).append("\n");
        sb.append("remark=").append(remark).append("\n");
        // Appending the bean calls its toString, so an exception raised while formatting its lists
        // aborts this whole method.
        sb.append("authInfo=").append(authInfo).append("\n");
        sb.append("rightInfo=").append(rightInfo).append("\n");
        return sb.toString();
    }

    public String getVisitedName() {
        return visitedName;
    }

    public String getVisitedOrgName() {
        return visitedOrgName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorOrgName() {
        return visitorOrgName;
    }

    /**
     * Setters overwrite without checks. Passing null clears the field, which then prints as null
     * in both text forms.
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAuthInfo(AuthInfoBean authInfo) {
        this.authInfo = authInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpectArrivalTime(String expectArrivalTime) {
        this.expectArrivalTime = expectArrivalTime;
    }

    public void setExpectLeaveTime(String expectLeaveTime) {
        this.expectLeaveTime = expectLeaveTime;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRightInfo(RightInfoBean rightInfo) {
        this.rightInfo = rightInfo;
    }

    /**
     * status is free text, and no set of allowed values is enforced anywhere in this class.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVisitedName(String visitedName) {
        this.visitedName = visitedName;
    }

    public void setVisitedOrgName(String visitedOrgName) {
        this.visitedOrgName = visitedOrgName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorOrgName(String visitorOrgName) {
        this.visitorOrgName = visitorOrgName;
    }

    /**
     * Uses the same field order as getUrlEncodedParam, but as comma-separated key:value pairs on
     * one line inside braces, with nested beans adding their own braces.
     */
    @Override
    public String toString() {
        return "{"
                + "status:" + status
                + ",visitorName:" + visitorName
                + ",visitorOrgName:" + visitorOrgName
                + ",visitedName:" + visitedName
                + ",visitedOrgName:" + visitedOrgName
                + ",idType:" + idType
                + ",idNum:" + idNum
                + ",tel:" + tel
                + ",email:" + email
                + ",expectArrivalTime:" + expectArrivalTime
                + ",arrivalTime:" + arrivalTime
                + ",expectLeaveTime:" + expectLeaveTime
                + ",leaveTime:" + leaveTime
                + ",plateNo:" + plateNo
                + ",reason:" + reason
                + ",remark:" + remark
                + ",authInfo:" + authInfo
                + ",rightInfo:" + rightInfo
                + "}";
    }

    /**
     * Sixteen of the eighteen parameters are String and are bound by position, so swapping two of
     * them (tel and email, or two of the four times) still compiles. The order matches the field
     * declarations.
     */
    public V8ExpressVisitorAddVisitorParam(String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, AuthInfoBean authInfo, RightInfoBean rightInfo) {
        this.status = status;
        this.visitorName = visitorName;
        this.visitorOrgName = visitorOrgName;
        this.visitedName = visitedName;
        this.visitedOrgName = visitedOrgName;
        this.idType = idType;
        this.idNum = idNum;
        this.tel = tel;
        this.email = email;
        this.expectArrivalTime = expectArrivalTime;
        this.arrivalTime = arrivalTime;
        this.expectLeaveTime = expectLeaveTime;
        this.leaveTime = leaveTime;
        this.plateNo = plateNo;
        this.reason = reason;
        this.remark = remark;
        // Both nested beans are stored by reference, not copied.
        this.authInfo = authInfo;
        this.rightInfo = rightInfo;
    }

    /**
     * Four independent credential strings plus one list. toString renders the list with
     * listToString, so a null facePictures and an empty one both appear as [].
     */
    public static class AuthInfoBean implements Serializable {
        /**
         * 访客sip号码
         */
        public String sipId;
        /**
         * 访客卡号
         */
        public String cardNo;
        /**
         * 访客二维码
         */
        public String qrcode;
        /**
         * 访客巡更卡号
         */
        public String passportCardNo;
        /**
         * 访客人脸图片URL列表
         */
        public List<String> facePictures;

        public AuthInfoBean() {
        }

        public String getCardNo() {
            return cardNo;
        }

        public List<String> getFacePictures() {
            return facePictures;
        }

        public String getPassportCardNo() {
            return passportCardNo;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getSipId() {
            return sipId;
        }

        /**
         * With facePictures u1 and u2 this returns [u1,u2]. The non-empty check guarantees the
         * delete below removes a comma, never the opening bracket.
         */
        public String listToString(List<?> list) {
            if (list != null && list.size() != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                for (Object o : list) {
                    sb.append(o.toString()).append(",");
                }
                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            } else {
                return "[]";
            }
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * Replaces the list reference. Setting an empty list and setting null print the same [] in
         * toString.
         */
        public void setFacePictures(List<String> facePictures) {
            this.facePictures = facePictures;
        }

        public void setPassportCardNo(String passportCardNo) {
            this.passportCardNo = passportCardNo;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setSipId(String sipId) {
            this.sipId = sipId;
        }

        /**
         * Runs from the outer getUrlEncodedParam and toString whenever authInfo is set, so this
         * layout is what appears after the authInfo key.
         */
        @Override
        public String toString() {
            return "{"
                    + "sipId:" + sipId
                    + ",cardNo:" + cardNo
                    + ",qrcode:" + qrcode
                    + ",passportCardNo:" + passportCardNo
                    + ",facePictures:" + listToString(facePictures)
                    + "}";
        }

        /**
         * Stores the facePictures list reference as given, so later changes by the caller show
         * through.
         */
        public AuthInfoBean(String sipId, String cardNo, String qrcode, String passportCardNo, List<String> facePictures) {
            this.sipId = sipId;
            this.cardNo = cardNo;
            this.qrcode = qrcode;
            this.passportCardNo = passportCardNo;
            this.facePictures = facePictures;
        }
    }

    /**
     * Holds three independent lists of string IDs. Any of them may be null, and toString cannot
     * tell null from empty because listToString prints [] for both.
     */
    public static class RightInfoBean implements Serializable {
        /**
         * ACS通道标识列表
         */
        public List<String> acsChannelIds;
        /**
         * VTO通道标识列表
         */
        public List<String> vtoChannelIds;
        /**
         * 权限模板标识列表
         */
        public List<String> positionIds;

        public RightInfoBean() {
        }

        /**
         * Returns the held list itself, so modifying it changes what toString and the outer
         * request print.
         */
        public List<String> getAcsChannelIds() {
            return acsChannelIds;
        }

        public List<String> getPositionIds() {
            return positionIds;
        }

        public List<String> getVtoChannelIds() {
            return vtoChannelIds;
        }

        /**
         * A null element in any of the three lists throws NullPointerException here when toString
         * runs. That also aborts the outer toString or getUrlEncodedParam that called it.
         */
        public String listToString(List<?> list) {
            if (list != null && list.size() != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                for (Object o : list) {
                    sb.append(o.toString()).append(",");
                }
                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                // Closes the bracket after the stray comma is gone: [A1,A2, becomes [A1,A2 and
                // then [A1,A2].
                sb.append("]");
                return sb.toString();
            } else {
                return "[]";
            }
        }

        public void setAcsChannelIds(List<String> acsChannelIds) {
            this.acsChannelIds = acsChannelIds;
        }

        public void setPositionIds(List<String> positionIds) {
            this.positionIds = positionIds;
        }

        public void setVtoChannelIds(List<String> vtoChannelIds) {
            this.vtoChannelIds = vtoChannelIds;
        }

        /**
         * Always prints all three keys in the fixed order acsChannelIds, vtoChannelIds,
         * positionIds, e.g. {acsChannelIds:[A1,A2],vtoChannelIds:[],positionIds:[P1]}.
         */
        @Override
        public String toString() {
            return "{"
                    + "acsChannelIds:" + listToString(acsChannelIds)
                    + ",vtoChannelIds:" + listToString(vtoChannelIds)
                    + ",positionIds:" + listToString(positionIds)
                    + "}";
        }

        /**
         * The three parameters share the type List<String> and are bound by position, so passing
         * them in the wrong order compiles and silently swaps the lists.
         */
        public RightInfoBean(List<String> acsChannelIds, List<String> vtoChannelIds, List<String> positionIds) {
            this.acsChannelIds = acsChannelIds;
            this.vtoChannelIds = vtoChannelIds;
            this.positionIds = positionIds;
        }
    }
}

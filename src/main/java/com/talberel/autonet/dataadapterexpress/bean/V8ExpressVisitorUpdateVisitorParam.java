/*
 * Holds the details of a visitor update as nineteen top-level values: seventeen Strings and two
 * nested beans, AuthInfoBean and RightInfoBean. Every field is public, with a matching getter and
 * setter that read or write it directly, so the object stays mutable and unchecked until a caller
 * uses it. toString and getUrlEncodedParam both pull in the nested beans through their own
 * toString methods. Each nested class repeats a listToString helper to format its lists. All three
 * classes are Serializable so that an outer instance holding them can go through Java
 * serialization, and the outer one is annotated @Keep so that code shrinking leaves it in place.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class V8ExpressVisitorUpdateVisitorParam implements Serializable{
    /**
     * The id and the status are free-form Strings. Nothing here requires visitorId to be set
     * before the object is used.
     */
    public String visitorId;

    public String status;

    public String visitorName;

    public String visitorOrgName;

    public String visitedName;

    public String visitedOrgName;

    public String idType;

    public String idNum;

    public String tel;

    public String email;

    /**
     * The four time fields are kept as Strings, so no format is imposed or checked. Whatever text
     * is set is what both text renderings print.
     */
    public String expectArrivalTime;

    public String arrivalTime;

    public String expectLeaveTime;

    public String leaveTime;

    public String plateNo;

    public String reason;

    public String remark;

    /**
     * Either nested bean may be null. The outer toString and getUrlEncodedParam then print null
     * for it rather than failing.
     */
    public AuthInfoBean authInfo;

    public RightInfoBean rightInfo;

    public V8ExpressVisitorUpdateVisitorParam() {
        super();
    }

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    public AuthInfoBean getAuthInfo() {
        return this.authInfo;
    }

    public String getEmail() {
        return this.email;
    }

    public String getExpectArrivalTime() {
        return this.expectArrivalTime;
    }

    public String getExpectLeaveTime() {
        return this.expectLeaveTime;
    }

    public String getIdNum() {
        return this.idNum;
    }

    public String getIdType() {
        return this.idType;
    }

    public String getLeaveTime() {
        return this.leaveTime;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getReason() {
        return this.reason;
    }

    public String getRemark() {
        return this.remark;
    }

    public RightInfoBean getRightInfo() {
        return this.rightInfo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTel() {
        return this.tel;
    }

    /**
     * Emits one key=value line per field in declaration order, each ending in a newline. Values
     * are inserted unescaped, and null prints as null. The nested beans contribute their own
     * toString, so an empty AuthInfoBean appears as the single value
     * authInfo={sipId:null,cardNo:null,qrcode:null,passportCardNo:null,facePictures:[]}.
     */
    public String getUrlEncodedParam() {
        return "visitorId=" + visitorId + "\n" +
                "status=" + status + "\n" +
                "visitorName=" + visitorName + "\n" +
                "visitorOrgName=" + visitorOrgName + "\n" +
                "visitedName=" + visitedName + "\n" +
                "visitedOrgName=" + visitedOrgName + "\n" +
                "idType=" + idType + "\n" +
                "idNum=" + idNum + "\n" +
                "tel=" + tel + "\n" +
                "email=" + email + "\n" +
                "expectArrivalTime=" + expectArrivalTime + "\n" +
                "arrivalTime=" + arrivalTime + "\n" +
                "expectLeaveTime=" + expectLeaveTime + "\n" +
                "leaveTime=" + leaveTime + "\n" +
                "plateNo=" + plateNo + "\n" +
                "reason=" + reason + "\n" +
                "remark=" + remark + "\n" +
                "authInfo=" + authInfo + "\n" +
                "rightInfo=" + rightInfo + "\n" +
        "";
    }

    public String getVisitedName() {
        return this.visitedName;
    }

    public String getVisitedOrgName() {
        return this.visitedOrgName;
    }

    public String getVisitorId() {
        return this.visitorId;
    }

    public String getVisitorName() {
        return this.visitorName;
    }

    public String getVisitorOrgName() {
        return this.visitorOrgName;
    }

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

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorOrgName(String visitorOrgName) {
        this.visitorOrgName = visitorOrgName;
    }

    @Override
    public String toString() {
        // Uses the same fields and order as getUrlEncodedParam, but comma-separated inside braces.
        // The nested beans place their own brace-wrapped text inside it.
        return "{" +
                "visitorId:" + visitorId +
                ",status:" + status +
                ",visitorName:" + visitorName +
                ",visitorOrgName:" + visitorOrgName +
                ",visitedName:" + visitedName +
                ",visitedOrgName:" + visitedOrgName +
                ",idType:" + idType +
                ",idNum:" + idNum +
                ",tel:" + tel +
                ",email:" + email +
                ",expectArrivalTime:" + expectArrivalTime +
                ",arrivalTime:" + arrivalTime +
                ",expectLeaveTime:" + expectLeaveTime +
                ",leaveTime:" + leaveTime +
                ",plateNo:" + plateNo +
                ",reason:" + reason +
                ",remark:" + remark +
                ",authInfo:" + authInfo +
                ",rightInfo:" + rightInfo +
        "}";
    }

    /**
     * Takes nineteen arguments in field declaration order. The nested beans are stored by
     * reference, so later edits to them show through this object.
     */
    public V8ExpressVisitorUpdateVisitorParam(String visitorId, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, AuthInfoBean authInfo, RightInfoBean rightInfo) {
        super();
        this.visitorId = visitorId;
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
        this.authInfo = authInfo;
        this.rightInfo = rightInfo;
    }

/******************************** authInfo column ************************************/
    public static class AuthInfoBean implements Serializable{
        /**
         * These values are plain Strings, and no format is enforced for any of them.
         */
        public String sipId;

        public String cardNo;

        public String qrcode;

        public String passportCardNo;

        /**
         * Held by reference. getFacePictures returns the same List, and setFacePictures accepts a
         * raw List without checking element types.
         */
        public List<String> facePictures;

        public AuthInfoBean() {
            super();
        }

        public String getCardNo() {
            return this.cardNo;
        }

        public List<String> getFacePictures() {
            return this.facePictures;
        }

        public String getPassportCardNo() {
            return this.passportCardNo;
        }

        public String getQrcode() {
            return this.qrcode;
        }

        public String getSipId() {
            return this.sipId;
        }

        /**
         * Renders the same way as the other listToString helpers: [] for null or empty, otherwise
         * the elements' text joined by commas inside brackets. A list with p and q goes [ then [p,
         * then [p,q, and, once the last comma is removed, [p,q]. Each element must be non-null,
         * because its toString is called.
         */
        public String listToString(final List list) {
            if(list != null && list.size() != 0){
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                Iterator it = list.iterator();

                while(it.hasNext()){
                    sb.append(it.next().toString());
                    sb.append(",");
                }

                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            }else{
                return "[]";
            }
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setFacePictures(List facePictures) {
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

        @Override
        public String toString() {
            // Prints facePictures through listToString, so a null list and an empty list both
            // appear as [].
            return "{" +
                    "sipId:" + sipId +
                    ",cardNo:" + cardNo +
                    ",qrcode:" + qrcode +
                    ",passportCardNo:" + passportCardNo +
                    ",facePictures:" + listToString(facePictures) +
            "}";
        }

        /**
         * Assigns the fields in declaration order and keeps the facePictures list reference.
         */
        public AuthInfoBean(String sipId, String cardNo, String qrcode, String passportCardNo, List facePictures) {
            super();
            this.sipId = sipId;
            this.cardNo = cardNo;
            this.qrcode = qrcode;
            this.passportCardNo = passportCardNo;
            this.facePictures = facePictures;
        }
    }

/******************************** rightInfo column ************************************/
    public static class RightInfoBean implements Serializable{
        /**
         * These three id lists carry the same names as in the visitor-configuration beans. Each is
         * stored and returned by reference.
         */
        public List<String> acsChannelIds;

        public List<String> vtoChannelIds;

        public List<String> positionIds;

        public RightInfoBean() {
            super();
        }

        public List<String> getAcsChannelIds() {
            return this.acsChannelIds;
        }

        public List<String> getPositionIds() {
            return this.positionIds;
        }

        public List<String> getVtoChannelIds() {
            return this.vtoChannelIds;
        }

        /**
         * Returns [] for null or empty lists. Otherwise it appends each element's text and a
         * comma, then deletes the last character, so a single element x gives [x] rather than
         * [x,].
         */
        public String listToString(final List list) {
            if(list != null && list.size() != 0){
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                Iterator it = list.iterator();

                while(it.hasNext()){
                    sb.append(it.next().toString());
                    sb.append(",");
                }

                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            }else{
                return "[]";
            }
        }

        /**
         * A raw List is stored into a List<String> field, so element types are not checked here,
         * as with the other two setters.
         */
        public void setAcsChannelIds(List acsChannelIds) {
            this.acsChannelIds = acsChannelIds;
        }

        public void setPositionIds(List positionIds) {
            this.positionIds = positionIds;
        }

        public void setVtoChannelIds(List vtoChannelIds) {
            this.vtoChannelIds = vtoChannelIds;
        }

        @Override
        public String toString() {
            // All three lists go through listToString, so an all-empty bean prints
            // {acsChannelIds:[],vtoChannelIds:[],positionIds:[]}.
            return "{" +
                    "acsChannelIds:" + listToString(acsChannelIds) +
                    ",vtoChannelIds:" + listToString(vtoChannelIds) +
                    ",positionIds:" + listToString(positionIds) +
            "}";
        }

        /**
         * Lists are assigned as given, by reference, in field order.
         */
        public RightInfoBean(List acsChannelIds, List vtoChannelIds, List positionIds) {
            super();
            this.acsChannelIds = acsChannelIds;
            this.vtoChannelIds = vtoChannelIds;
            this.positionIds = positionIds;
        }
    }
}

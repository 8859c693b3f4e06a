/*
 * Full record of one visit: who came and from which organization, whom they visited, identity
 * document, contact details, expected and actual arrival and leave times, plate number, reason and
 * remark, plus nested authorization and rights objects. Every field is a plain string or reference
 * with a getter and setter; nothing is validated or derived, and the nested objects stay null
 * until set.
 */
package com.android.business.entity;

import java.io.Serializable;

public class VisitorInfo implements Serializable {
    private String visitorId;
    /**
     * Status is free text; this class defines no allowed values or transitions.
     */
    private String status;
    private String source;
    private String createTime;
    /**
     * The visitor fields describe the guest, while visitedName and visitedOrgName describe the
     * person visited; the two groups are set separately.
     */
    private String visitorName;
    private String visitorOrgName;
    private String visitedName;
    private String visitedOrgName;
    /**
     * idType and idNum form a pair but are set separately, so one can be set without the other.
     */
    private String idType;
    private String idNum;
    /**
     * Contact fields are stored as given; no phone or email format is checked.
     */
    private String tel;
    private String email;
    /**
     * Expected and actual times are independent strings; nothing checks that arrival comes before
     * leave or that actual times follow expected ones.
     */
    private String expectArrivalTime;
    private String arrivalTime;
    private String expectLeaveTime;
    private String leaveTime;
    /**
     * Plate number is text and stays null while unset.
     */
    private String plateNo;
    private String reason;
    private String remark;
    /**
     * personId and sipId are kept as given and not checked against other fields.
     */
    private String personId;
    private String sipId;
    /**
     * Nested objects are held by reference: getAuthInfo and getRightInfo return the stored
     * instance, so edits to it change this visitor.
     */
    private VisitorAuthInfo authInfo;
    private VisitorRightInfo rightInfo;

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorOrgName() {
        return visitorOrgName;
    }

    public void setVisitorOrgName(String visitorOrgName) {
        this.visitorOrgName = visitorOrgName;
    }

    public String getVisitedName() {
        return visitedName;
    }

    public void setVisitedName(String visitedName) {
        this.visitedName = visitedName;
    }

    public String getVisitedOrgName() {
        return visitedOrgName;
    }

    public void setVisitedOrgName(String visitedOrgName) {
        this.visitedOrgName = visitedOrgName;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpectArrivalTime() {
        return expectArrivalTime;
    }

    public void setExpectArrivalTime(String expectArrivalTime) {
        this.expectArrivalTime = expectArrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getExpectLeaveTime() {
        return expectLeaveTime;
    }

    public void setExpectLeaveTime(String expectLeaveTime) {
        this.expectLeaveTime = expectLeaveTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getSipId() {
        return sipId;
    }

    public void setSipId(String sipId) {
        this.sipId = sipId;
    }

    public VisitorAuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Stores the reference as passed; passing null clears it.
     */
    public void setAuthInfo(VisitorAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public VisitorRightInfo getRightInfo() {
        return rightInfo;
    }

    public void setRightInfo(VisitorRightInfo rightInfo) {
        this.rightInfo = rightInfo;
    }
}

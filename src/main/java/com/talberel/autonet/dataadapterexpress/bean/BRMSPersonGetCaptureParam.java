/*
 * Holds the request parameters for a capture search: paging, time range, similarity, person
 * filters, age range, person type and channel ID lists, and a certificate number. Values are kept
 * as public fields with getters and setters, and two text forms are built from them.
 * getUrlEncodedParam writes one key=value line per field, and toString writes a brace-wrapped
 * key:value form that formats the two lists through listToString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
* 抓拍检索请求参数
*/
@Keep
public class BRMSPersonGetCaptureParam implements Serializable {
    /**
     * No comment or check here; the value is written unchanged by both getUrlEncodedParam and
     * toString.
     */
    public String splitId;

    public String splitTime;

    /**
    * 当前页，第几页
    */
    public String currentPage;

    /**
    * 人脸检索相似度
    */
    public String similarity;

    /**
    * 结束时间
    */
    public String endTime;

    /**
    * 性别
    */
    public String gender;

    /**
     * Held separately from currentPage; both are emitted independently, and nothing here keeps
     * them in step.
     */
    public String page;

    /**
    * 人员ID
    */
    public String personId;

    /**
    * 页大小
    */
    public String pageSize;

    /**
    * 开始时间
    */
    public String beginTime;

    /**
    * 人员名称
    */
    public String personName;

    /**
    * 最小年龄
    */
    public String beginAge;

    /**
    * 最大年龄
    */
    public String endAge;

    /**
    * 人员类型ID
    */
    public java.util.List<String> personTypeIds;

    /**
    * 通道ID列表
    */
    public java.util.List<String> channelIds;

    /**
    * 证件号码
    */
    public String certNo;

    /**
     * Creates an empty request with every field null, to be filled through the setters or fields.
     */
    public BRMSPersonGetCaptureParam() {
    }

    public java.lang.String getBeginAge() {
        return this.beginAge;
    }

    public java.lang.String getBeginTime() {
        return this.beginTime;
    }

    public java.lang.String getCertNo() {
        return this.certNo;
    }

    public java.util.List<String> getChannelIds() {
        return this.channelIds;
    }

    public java.lang.String getCurrentPage() {
        return this.currentPage;
    }

    public java.lang.String getEndAge() {
        return this.endAge;
    }

    public java.lang.String getEndTime() {
        return this.endTime;
    }

    public java.lang.String getGender() {
        return this.gender;
    }

    public java.lang.String getPage() {
        return this.page;
    }

    public java.lang.String getPageSize() {
        return this.pageSize;
    }

    public java.lang.String getPersonId() {
        return this.personId;
    }

    public java.lang.String getPersonName() {
        return this.personName;
    }

    public java.util.List<String> getPersonTypeIds() {
        return this.personTypeIds;
    }

    public java.lang.String getSimilarity() {
        return this.similarity;
    }

    public java.lang.String getSplitId() {
        return this.splitId;
    }

    public java.lang.String getSplitTime() {
        return this.splitTime;
    }

    /**
     * Despite the name, it applies no percent-encoding: each line is key=value followed by a
     * newline, including after the last one, in field declaration order. A null field is written
     * as the text null, so splitId unset gives splitId=null.
     */
    public java.lang.String getUrlEncodedParam() {
        java.lang.StringBuilder sb = new StringBuilder();
        sb.append("splitId=").append(this.splitId).append("\n");
        sb.append("splitTime=").append(this.splitTime).append("\n");
        sb.append("currentPage=").append(this.currentPage).append("\n");
        sb.append("similarity=").append(this.similarity).append("\n");
        sb.append("endTime=").append(this.endTime).append("\n");
        sb.append("gender=").append(this.gender).append("\n");
        sb.append("page=").append(this.page).append("\n");
        sb.append("personId=").append(this.personId).append("\n");
        sb.append("pageSize=").append(this.pageSize).append("\n");
        sb.append("beginTime=").append(this.beginTime).append("\n");
        sb.append("personName=").append(this.personName).append("\n");
        sb.append("beginAge=").append(this.beginAge).append("\n");
        sb.append("endAge=").append(this.endAge).append("\n");
        // Lists are appended through their own toString, not listToString, so this line can differ
        // from the toString form; a null list prints as null here but as [] in toString.
        sb.append("personTypeIds=").append(this.personTypeIds).append("\n");
        sb.append("channelIds=").append(this.channelIds).append("\n");
        sb.append("certNo=").append(this.certNo).append("\n");
        return sb.toString();
    }

    /**
     * Null or empty input yields []. Otherwise every element is followed by a comma and the last
     * comma is then deleted, so IDs a and b give [a,b].
     */
    public java.lang.String listToString(java.util.List list) {
        if(list == null || list.size() == 0){return "[]";}
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for(Object o: list){
            sb.append(o.toString());
            sb.append(",");
        }
        sb.delete(sb.length()-1,sb.length());
        sb.append("]");
        return sb.toString();
    }

    public void setBeginAge(java.lang.String beginAge) {
        this.beginAge = beginAge;
    }

    public void setBeginTime(java.lang.String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCertNo(java.lang.String certNo) {
        this.certNo = certNo;
    }

    /**
     * Raw List parameter: element types are not checked here, while getChannelIds returns the list
     * as List<String>.
     */
    public void setChannelIds(java.util.List channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrentPage(java.lang.String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndAge(java.lang.String endAge) {
        this.endAge = endAge;
    }

    public void setEndTime(java.lang.String endTime) {
        this.endTime = endTime;
    }

    public void setGender(java.lang.String gender) {
        this.gender = gender;
    }

    public void setPage(java.lang.String page) {
        this.page = page;
    }

    public void setPageSize(java.lang.String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPersonId(java.lang.String personId) {
        this.personId = personId;
    }

    public void setPersonName(java.lang.String personName) {
        this.personName = personName;
    }

    /**
     * Same raw-List rule as setChannelIds, with getPersonTypeIds reading the elements as strings.
     */
    public void setPersonTypeIds(java.util.List personTypeIds) {
        this.personTypeIds = personTypeIds;
    }

    public void setSimilarity(java.lang.String similarity) {
        this.similarity = similarity;
    }

    public void setSplitId(java.lang.String splitId) {
        this.splitId = splitId;
    }

    public void setSplitTime(java.lang.String splitTime) {
        this.splitTime = splitTime;
    }

    /**
     * Values are unquoted and follow declaration order; only personTypeIds and channelIds go
     * through listToString, so their null and empty cases print as [].
     */
    public java.lang.String toString() {
        return    "{"
                + "splitId" + ":"+ splitId+","
                + "splitTime" + ":"+ splitTime+","
                + "currentPage" + ":"+ currentPage+","
                + "similarity" + ":"+ similarity+","
                + "endTime" + ":"+ endTime+","
                + "gender" + ":"+ gender+","
                + "page" + ":"+ page+","
                + "personId" + ":"+ personId+","
                + "pageSize" + ":"+ pageSize+","
                + "beginTime" + ":"+ beginTime+","
                + "personName" + ":"+ personName+","
                + "beginAge" + ":"+ beginAge+","
                + "endAge" + ":"+ endAge+","
                + "personTypeIds" + ":"+ listToString(personTypeIds)+","
                + "channelIds" + ":"+ listToString(channelIds)+","
                + "certNo" + ":"+ certNo
                + "}";
    }

    /**
     * Sixteen positional parameters in field declaration order, fourteen of them strings; since
     * the strings are interchangeable to the compiler, a swap such as beginTime with endTime still
     * compiles, so callers must follow this order exactly.
     */
    public BRMSPersonGetCaptureParam(java.lang.String splitId, java.lang.String splitTime, java.lang.String currentPage, java.lang.String similarity, java.lang.String endTime, java.lang.String gender, java.lang.String page, java.lang.String personId, java.lang.String pageSize, java.lang.String beginTime, java.lang.String personName, java.lang.String beginAge, java.lang.String endAge, java.util.List personTypeIds, java.util.List channelIds, java.lang.String certNo) {
        this.splitId = splitId;
        this.splitTime = splitTime;
        this.currentPage = currentPage;
        this.similarity = similarity;
        this.endTime = endTime;
        this.gender = gender;
        this.page = page;
        this.personId = personId;
        this.pageSize = pageSize;
        this.beginTime = beginTime;
        this.personName = personName;
        this.beginAge = beginAge;
        this.endAge = endAge;
        // The list references are stored as given, so later changes the caller makes to those
        // lists show up in this object.
        this.personTypeIds = personTypeIds;
        this.channelIds = channelIds;
        this.certNo = certNo;

    }
}

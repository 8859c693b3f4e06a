/*
 * Carries the query filters and paging fields for fetching a page of alarm records: lists of
 * device codes, channel ids, alarm types, grades and handle statuses, plus string time bounds, a
 * handler, split markers, page numbers and ordering. Every value is kept as given, with no
 * validation or defaults. toString renders it as a brace block, using listToString for the list
 * fields. getUrlEncodedParam writes one name=value line per field. The two renderings show lists
 * and nulls differently.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class GetPageAlarmRecordsParam implements Serializable{
    /**
     * Any list field may be null; listToString prints a null list as [] and getUrlEncodedParam
     * prints it as null.
     */
    public List<String> deviceCodes;
    public List<String> channelIds;
    public List<String> alarmTypes;
    public String startAlarmTime;
    public String endAlarmTime;
    public List<String> alarmGrade;
    public String handleUser;
    public List<String> handleStatus;
    public String splitTime;
    public String splitId;
    /**
     * Page and size fields are Strings, so no numeric range is checked; a value such as 20 is
     * passed on as the text 20.
     */
    public String currentPage;
    public String pageSize;
    public String page;
    public String orderType;
    public String orderDirection;

    public GetPageAlarmRecordsParam() {
    }

    /**
     * 构造器
     */
    public GetPageAlarmRecordsParam(List deviceCodes, List channelIds, List alarmTypes, String startAlarmTime, String endAlarmTime, List alarmGrade, String handleUser, List handleStatus, String splitTime, String splitId, String currentPage, String pageSize, String page, String orderType, String orderDirection) {
        // Parameters are raw Lists, so the compiler does not check that their elements are
        // Strings. The references are stored, not copied, so later changes to a passed list show
        // up here.
        this.deviceCodes = deviceCodes;
        this.channelIds = channelIds;
        this.alarmTypes = alarmTypes;
        this.startAlarmTime = startAlarmTime;
        this.endAlarmTime = endAlarmTime;
        this.alarmGrade = alarmGrade;
        this.handleUser = handleUser;
        this.handleStatus = handleStatus;
        this.splitTime = splitTime;
        this.splitId = splitId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.page = page;
        this.orderType = orderType;
        this.orderDirection = orderDirection;
    }

    public List<String> getAlarmGrade() {
        return alarmGrade;
    }

    public List<String> getAlarmTypes() {
        return alarmTypes;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public List<String> getDeviceCodes() {
        return deviceCodes;
    }

    public String getEndAlarmTime() {
        return endAlarmTime;
    }

    public List<String> getHandleStatus() {
        return handleStatus;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSplitId() {
        return splitId;
    }

    public String getSplitTime() {
        return splitTime;
    }

    public String getStartAlarmTime() {
        return startAlarmTime;
    }

    /**
     * Setters taking a raw List make the same unchecked assignment as the constructor.
     */
    public void setAlarmGrade(List alarmGrade) {
        this.alarmGrade = alarmGrade;
    }

    public void setAlarmTypes(List alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    public void setChannelIds(List channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setDeviceCodes(List deviceCodes) {
        this.deviceCodes = deviceCodes;
    }

    public void setEndAlarmTime(String endAlarmTime) {
        this.endAlarmTime = endAlarmTime;
    }

    public void setHandleStatus(List handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public void setSplitTime(String splitTime) {
        this.splitTime = splitTime;
    }

    public void setStartAlarmTime(String startAlarmTime) {
        this.startAlarmTime = startAlarmTime;
    }

    @Override
    public String toString() {
        // Output looks like {deviceCodes:[D1,D2],channelIds:[],...}. Plain string fields go
        // through concatenation, so a null startAlarmTime appears as null.
        return "{" +
                "deviceCodes:" + listToString(deviceCodes) +
                ",channelIds:" + listToString(channelIds) +
                ",alarmTypes:" + listToString(alarmTypes) +
                ",startAlarmTime:" + startAlarmTime +
                ",endAlarmTime:" + endAlarmTime +
                ",alarmGrade:" + listToString(alarmGrade) +
                ",handleUser:" + handleUser +
                ",handleStatus:" + listToString(handleStatus) +
                ",splitTime:" + splitTime +
                ",splitId:" + splitId +
                ",currentPage:" + currentPage +
                ",pageSize:" + pageSize +
                ",page:" + page +
                ",orderType:" + orderType +
                ",orderDirection:" + orderDirection +
                '}';
    }

    /**
     * Builds [a,b] by appending each element and a comma, then trimming the last comma: for [A,B]
     * the buffer grows to [A,B, and ends as [A,B]. A null or empty list returns [] before the
     * loop, so the trim never runs on a buffer holding only the bracket. Each element must be
     * non-null, since its toString() is called.
     */
    public String listToString(List list) {
        if (list == null || list.size() == 0) {
            return "[]";
        }
        StringBuffer result = new StringBuffer();
        result.append("[");
        for (Object item : list) {
            result.append(item.toString());
            result.append(",");
        }
        // drop the trailing separator
        result.delete(result.length() - 1, result.length());
        result.append("]");
        return result.toString();
    }

    /**
     * Appends every field as name=value followed by a newline, in declaration order. Lists use
     * List.toString, so [A, B] carries a space after the comma. A null list or string is written
     * as null, unlike toString, which writes [] for a null list.
     */
    public String getUrlEncodedParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("deviceCodes=").append(deviceCodes).append("\n");
        builder.append("channelIds=").append(channelIds).append("\n");
        builder.append("alarmTypes=").append(alarmTypes).append("\n");
        builder.append("startAlarmTime=").append(startAlarmTime).append("\n");
        builder.append("endAlarmTime=").append(endAlarmTime).append("\n");
        builder.append("alarmGrade=").append(alarmGrade).append("\n");
        builder.append("handleUser=").append(handleUser).append("\n");
        builder.append("handleStatus=").append(handleStatus).append("\n");
        builder.append("splitTime=").append(splitTime).append("\n");
        builder.append("splitId=").append(splitId).append("\n");
        builder.append("currentPage=").append(currentPage).append("\n");
        builder.append("pageSize=").append(pageSize).append("\n");
        builder.append("page=").append(page).append("\n");
        builder.append("orderType=").append(orderType).append("\n");
        builder.append("orderDirection=").append(orderDirection).append("\n");
        return builder.toString();
    }
}

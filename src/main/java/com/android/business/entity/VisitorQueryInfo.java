/*
 * Parameters for a visitor search: page and page size, a time range and time type, status, search
 * key, and sort field and direction, all kept as strings.
 */
package com.android.business.entity;

import java.io.Serializable;

public class VisitorQueryInfo implements Serializable {
    /**
     * Page and page size are text, so nothing here checks that they are numeric or positive; "0"
     * or "abc" is stored as is.
     */
    private String page;
    private String pageSize;
    /**
     * Start and end times are not compared; an end before the start is stored unchanged.
     */
    private String startTime;
    private String endTime;
    private String timeType;
    private String status;
    private String key;
    /**
     * orderType and direction are separate; either may be set without the other.
     */
    private String orderType;
    private String direction;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}

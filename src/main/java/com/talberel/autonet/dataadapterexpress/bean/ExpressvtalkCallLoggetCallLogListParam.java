/*
 * Bundles the filters of a paged call log request: a list of device codes, page number and size,
 * and a start and end time.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressvtalkCallLoggetCallLogListParam {
    public List<String> deviceCode;
    public String page;
    public String pageSize;
    public String startTime;
    public String endTime;

    /**
     * The constructor stores the list reference as given, so later changes to the caller's list
     * show through this object.
     */
    public ExpressvtalkCallLoggetCallLogListParam(List<String> deviceCode, String page, String pageSize, String startTime, String endTime) {
        this.deviceCode = deviceCode;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

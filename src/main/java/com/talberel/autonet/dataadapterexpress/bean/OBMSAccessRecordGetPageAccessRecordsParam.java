/*
 * Paging, time range and person filters as Strings; with no constructor, each starts null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class OBMSAccessRecordGetPageAccessRecordsParam {
    public String page;
    public String startTime;
    public String endTime;
    public String personId;
    public String pageSize;
}

/*
 * Gathers the filters of a face record search: channel ids, a time range, an age range, gender,
 * and paging and sort settings, all Strings except the channel list.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRecordGetByFeatureParam {
    public List<String> channelIds;
    public String beginTime;
    public String endTime;
    public String beginAge;
    public String endAge;
    public String gender;
    public String page;
    public String currentPage;
    public String pageSize;
    public String splitTime;
    public String pageByTime;
    public String orderType;
    public String orderDirection;
    public String currentPageNo;
    public String direction;

    public static class PageByTimeBean {
        public String String;
    }
}

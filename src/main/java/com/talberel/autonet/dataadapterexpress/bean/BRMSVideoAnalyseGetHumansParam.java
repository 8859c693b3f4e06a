/*
 * Gathers filters for hat, gender, bag, coat and trouser, a time window, channel ids and colour
 * lists, plus paging, split and ordering values, all as strings or string lists with no setters.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMSVideoAnalyseGetHumansParam {
    public String hat;
    public String gender;
    public String bag;
    public String coat;
    public String trouser;
    public String startTime;
    public String endTime;
    public List<String> channelIds;
    public List<String> coatColors;
    public List<String> trouserColors;
    public String page;
    public String pageSize;
    public String splitId;
    public String splitTime;
    public String currentPage;
    public String orderType;
    public String orderDirection;
}

/*
 * Carries a locale plus a page part and a search part. The search part takes car colour, car type,
 * channel ids, a time window and rider number. Only the outer fields have setters, while
 * PageInfoBean and SearchInfoBean expose plain public fields. Page number, page size and rider
 * number are strings, and channelIds is the only list, so several channels can be given at once.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressVideoAnalyseGetNonVehiclesParam {
    public String locale;
    public ExpressVideoAnalyseGetNonVehiclesParam.PageInfoBean pageInfo;
    public ExpressVideoAnalyseGetNonVehiclesParam.SearchInfoBean searchInfo;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPageInfo(ExpressVideoAnalyseGetNonVehiclesParam.PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSearchInfo(ExpressVideoAnalyseGetNonVehiclesParam.SearchInfoBean searchInfo) {
        this.searchInfo = searchInfo;
    }

    public static class PageInfoBean {
        public String pageNo;
        public String pageSize;
    }

    public static class SearchInfoBean {
        public String carColor;
        public String carType;
        public List<String> channelIds;
        public String startTime;
        public String endTime;
        public String riderNum;
    }
}

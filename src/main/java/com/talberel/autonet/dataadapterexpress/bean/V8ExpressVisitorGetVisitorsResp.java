package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8ExpressVisitorGetVisitorsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /** a page entry has the fields of a single visitor */
        public static class PageDataBean extends V8ExpressVisitorGetVisitorResp.DataBean {
        }
    }
}

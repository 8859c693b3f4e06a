package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

/**
 * Reply of the platform's paged endpoints: data holds one page and the total.
 */
public class ExpressPageResp<T> {
    public int code;
    public String desc;
    public DataBean<T> data;

    public static class DataBean<T> {
        public int totalCount;
        public List<T> pageData;
    }
}

/*
 * Holds an int code and a desc, and under data.yAxis four counts kept as strings: total, male,
 * female and unknow.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMFaceReportGenderBarResp {
    public int code;
    public String desc;
    public DataBean data;

    public static class DataBean {
        public YAxisBean yAxis;

        public static class YAxisBean {
            public String total;
            public String male;
            public String female;
            public String unknow;
        }
    }
}

/*
 * Here data is a list of name and value pairs rather than one object, and each pair also exposes
 * getters that return its two strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMFaceReportGenderPieResp {
    public int code;
    public String desc;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

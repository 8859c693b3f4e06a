/*
 * Holds an int result code and a data object whose results list pairs each person type id with its
 * name.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFacePersonTypeGetPersonTypeResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String personTypeId;
            public String personTypeName;
        }
    }
}

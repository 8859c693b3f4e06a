package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRecordGetByPictureResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /** A hit of the picture search: the feature search's entry and its similarity. */
        public static class PageDataBean extends V8BRMFaceRecordGetByFeatureResp.DataBean.PageDataBean {
            public String similarity;
        }
    }
}

/*
 * Lists entries under data.vks with the same four strings as the current-entry reply: algorithm,
 * createDate, vkId and vkValue.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMDeviceGetMediaVKsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<VksBean> vks;

        public static class VksBean {
            public String algorithm;
            public String createDate;
            public String vkId;
            public String vkValue;
        }
    }
}

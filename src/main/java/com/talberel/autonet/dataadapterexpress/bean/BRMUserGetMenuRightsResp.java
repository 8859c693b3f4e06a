package com.talberel.autonet.dataadapterexpress.bean;

public class BRMUserGetMenuRightsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String menuRights;
        public String forbiddenMenus;
    }
}

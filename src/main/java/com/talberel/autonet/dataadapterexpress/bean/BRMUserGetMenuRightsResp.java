/*
 * Returns two string lists under data: menuRights and forbiddenMenus.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMUserGetMenuRightsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<String> menuRights;
        public List<String> forbiddenMenus;
    }
}

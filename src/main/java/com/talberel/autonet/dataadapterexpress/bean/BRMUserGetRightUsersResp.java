/*
 * Holds, under data, a plain list of user strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMUserGetRightUsersResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<String> users;
    }
}

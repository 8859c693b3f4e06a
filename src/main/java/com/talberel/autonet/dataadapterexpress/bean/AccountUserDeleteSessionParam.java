/*
 * Carries a user name and a token as public strings; each setter only assigns its field, with no
 * checks.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserDeleteSessionParam {
    public String userName;
    public String token;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

/*
 * Pairs a token string with an int duration; duration stays 0 if setDuration is never called.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserKeepAliveParam {
    public String token;
    public int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

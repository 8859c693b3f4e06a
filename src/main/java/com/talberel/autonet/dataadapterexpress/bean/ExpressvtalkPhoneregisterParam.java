/*
 * Bundles a user name, a password string and a device token, all set once by the constructor; no
 * encryption happens in this class.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhoneregisterParam {
    public String username;
    public String encryptPwd;
    public String deviceToken;

    public ExpressvtalkPhoneregisterParam(String username, String encryptPwd, String deviceToken) {
        this.username = username;
        this.encryptPwd = encryptPwd;
        this.deviceToken = deviceToken;
    }
}

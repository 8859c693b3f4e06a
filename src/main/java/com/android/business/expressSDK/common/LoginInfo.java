package com.android.business.expressSDK.common;

/**
 * The platform login of the adapters: what the user typed and what the login answer and the
 * signature add (encrypted password, user id, SIP number, reused flag).
 */
public class LoginInfo {
    public String userName;
    public String password;
    public String encryptPswd;
    public String userId;
    public String sipNum;
    public String reused;
}

package com.android.business.expressSDK.common;

/**
 * The express platform's login session: the credentials sent and what the platform answered.
 */
public class LoginInfo {
    public String userName;
    public String password;
    public String encryptPswd;
    public String sipNum;
    public String reused;
    public String userId;
}
